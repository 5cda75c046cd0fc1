/*
 * Dispatches one-argument callbacks by the integer kind: invoke casts the argument and the
 * captured target to the types that kind expects, then acts on them. Several kinds share helpers:
 * 4–5 use applyConfig, 6–7 use fillList, 8–14 use fillMap and 25, 26 and 28 use handleBackPressed,
 * where each helper's else branch serves the last kind of its group. Kinds 1, 2, 15, 19, 22 and 24
 * return a value; the others return Unit. A mismatch between kind and the runtime types throws
 * ClassCastException at the first cast.
 */
package app.action

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import attributes.AttributeChange
import attributes.AttributeRecord
import client.ClientOptions
import client.RequestConfig
import entries.EntryLambda
import fields.ListFieldBuilder
import fields.MapFieldBuilder
import fields.SerializableValue
import app.account.CreditCardUrlStateHandler
import app.interop.FragmentNavigation
import imds.ImdsClientConfig
import java.net.URI
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.AccountTopFragment
import jp.elvorio.emot.ui.chatbot.ChatBotWebViewFragment
import jp.elvorio.emot.ui.contact.ContactTopFragment
import jp.elvorio.emot.ui.coupon.CouponWebViewFragment
import jp.elvorio.maasjapan.model.adjust.Adjust
import jp.elvorio.maasjapan.model.contact.Contact
import json.AdjustSerializer
import kotlin.jvm.internal.Lambda
import lists.StringListSource
import logging.LoggerHolder
import matching.ClientApiMatcher
import events.ClientConfig
import navigation.GroupItem
import navigation.ItemEntry
import navigation.ItemStore
import options.Options
import options.OptionsBuilder
import options.Settings
import options.SettingsBuilder
import params.ListItem
import params.ListedItems
import params.ParameterBuilder
import parsing.UrlComponents
import query.QueryStringParser
import rules.ClientConfigLambda
import rules.ConfigBuilder
import session.SessionHolder
import signing.ExcludedNames
import signing.NameFilter
import app.state.ErrorResult
import app.state.SuccessResult
import app.state.UiState
import storage.ContextHolder
import support.ItemSerializer
import support.UserInfoParser
import tagging.TagFilter
import tagging.TagQuery
import tagging.TagResult
import tagging.TagSet
import tagging.TagUpdate
import app.web.MyTicketFragment
import unit.RenderScope
import url.QueryParameters
import url.QueryParametersBuilder
import url.SegmentedAddress
import url.UriBuilder
import web.WebFragment

/**
 * One-argument function object shared by many call sites: [kind] selects the behaviour
 * and [target] is the value captured for it.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Chooses the fragment by kind: 25 runs prepareBack then handleBack on a WebFragment, 26 goes
     * to the chatbot fragment, and every other kind falls to the coupon fragment; invoke reaches
     * that last branch only with kind 28.
     */
    fun handleBackPressed(callback: OnBackPressedCallback) {
        when (kind) {
            25 -> {
                LoggerHolder.logger.debug()
                val fragment = target as WebFragment
                fragment.prepareBack()
                fragment.handleBack()
            }
            26 -> {
                LoggerHolder.logger.debug()
                (target as ChatBotWebViewFragment).handleBack()
            }
            else -> {
                LoggerHolder.logger.debug()
                (target as CouponWebViewFragment).handleBack()
            }
        }
    }

    /**
     * Copies the endpoint resolver and tracer onto the builder, from a RequestConfig for kind 4 or
     * from ClientOptions for any other kind (kind 5 via invoke).
     */
    fun applyConfig(builder: ImdsClientConfig) {
        when (kind) {
            4 -> {
                val config = target as RequestConfig
                builder.endpointResolver = config.endpointResolver
                builder.tracer = config.tracer
            }
            else -> {
                val options = target as ClientOptions
                builder.endpointResolver = options.endpointResolver
                builder.tracer = options.tracer
            }
        }
    }

    /**
     * Kind 6 adds each string as is; other kinds (7 via invoke) wrap each ListItem in a
     * SerializableValue with ItemSerializer first. Items keep the source order, and an empty list
     * adds nothing.
     */
    fun fillList(builder: ListFieldBuilder) {
        when (kind) {
            6 -> {
                for (item in (target as StringListSource).items as List<String>) {
                    builder.addString(item)
                }
            }
            else -> {
                for (item in (target as ListedItems).items as List<ListItem>) {
                    builder.addValue(SerializableValue(item, ItemSerializer))
                }
            }
        }
    }

    /**
     * Kinds 8 to 13 and the else branch (kind 14 via invoke) read different attribute or tag maps
     * but all copy every entry unchanged in map iteration order; a key or value that is not a
     * String fails its cast after earlier entries were already put.
     */
    fun fillMap(builder: MapFieldBuilder) {
        when (kind) {
            8 -> {
                for (entry in (target as AttributeRecord).attributes.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
            9 -> {
                for (entry in (target as AttributeChange).attributes.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
            10 -> {
                for (entry in (target as TagSet).tags.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
            11 -> {
                for (entry in (target as TagUpdate).tags.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
            12 -> {
                for (entry in (target as TagQuery).tags.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
            13 -> {
                for (entry in (target as TagResult).tags.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
            else -> {
                for (entry in (target as TagFilter).tags.entries) {
                    builder.put(entry.key as String, entry.value as String)
                }
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as androidx.compose.ui.node.a_2).T(o as RenderScope)
                Unit
            }
            // Returns true only when the key appears in none of the store's extra keys, group keys
            // or path keys; for example key "b" with extraKeys ["a"], one group holding ["b"] and
            // no path keys gives false.
            1 -> {
                val key = o as String
                val store = target as ItemStore
                val pathKeys = store.pathKeys
                val list = ArrayList<Any?>()
                // Keys of all groups are flattened into one list; duplicates are kept, which does
                // not change the contains check.
                for (group in (store.groupMap.value as Map<*, *>).values as Iterable<GroupItem>) {
                    list.addAll(group.keys)
                }
                val combined = list + pathKeys
                !((store.extraKeys.value as List<Any?>) + combined).contains(key)
            }
            // Returns, without running it, a new EntryLambda built from the navigation target, the
            // value 2 and the entry.
            2 -> {
                val entry = o as ItemEntry
                EntryLambda(target as FragmentNavigation, 2, entry)
            }
            3 -> {
                o as ParameterBuilder
                val entry = target as Map.Entry<*, *>
                entry.key as String
                entry.value as String
                Unit
            }
            4 -> {
                applyConfig(o as ImdsClientConfig)
                Unit
            }
            5 -> {
                applyConfig(o as ImdsClientConfig)
                Unit
            }
            6 -> {
                fillList(o as ListFieldBuilder)
                Unit
            }
            7 -> {
                fillList(o as ListFieldBuilder)
                Unit
            }
            8 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            9 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            10 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            11 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            12 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            13 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            14 -> {
                fillMap(o as MapFieldBuilder)
                Unit
            }
            15 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val filter = target as NameFilter
                // Only the exclusion check uses the lowercased name; the predicate gets the
                // original, so "Host" is checked as "host" against ExcludedNames but as "Host" by
                // the filter. The && means the predicate is never called for excluded names.
                val lowerKey = key.lowercase()
                // Accepted only when the name is not excluded and the filter allows it
                !ExcludedNames.names.contains(lowerKey) && (filter.predicate.invoke(key) as Boolean)
            }
            // The throwable is only type-checked; the session resource is closed whether the
            // argument is null or an error.
            16 -> {
                o as Throwable?
                (target as SessionHolder).resource.close()
                Unit
            }
            17 -> {
                val builder = o as ConfigBuilder
                val client = target as ClientConfig
                // The generic client settings run first, so for a ClientApiMatcher the limit
                // copied next overrides any limit that step set.
                ClientConfigLambda(0, client).invoke(builder)
                if (builder is ClientApiMatcher) {
                    builder.limit = client.limit
                }
                Unit
            }
            // Copies each part of a java.net.URI into the builder, turning absent or blank
            // optional parts into null rather than empty values.
            18 -> {
                val builder = o as UriBuilder
                val uri = target as URI
                builder.scheme = UrlComponents.parseScheme(uri.scheme)
                // Bracketed IPv6 hosts are passed on without the brackets
                val host = if (uri.host.startsWith("[", false)) {
                    // For "[::1]" the range 1 until length-1 yields "::1".
                    uri.host.substring(1 until uri.host.length - 1)
                } else {
                    uri.host
                }
                builder.host = UrlComponents.parseHost(host!!)
                // java.net.URI reports an undefined port as -1, which becomes null here; port 0
                // also becomes null.
                builder.port = uri.port.takeIf { it > 0 }
                builder.path = uri.path
                // A null or blank query leaves parameters untouched; otherwise each parsed name is
                // appended together with all of its parsed values.
                if (uri.query != null && uri.query.isNotBlank()) {
                    val params = QueryParametersBuilder()
                    for (entry in QueryStringParser.parse(uri.query).entries) {
                        val name = entry.key as String
                        params.appendAll(entry.value as Iterable<String>, name)
                    }
                    builder.parameters.appendAll(QueryParameters(params.values))
                }
                // Only non-blank user info is parsed; blank user info and blank fragments become
                // null.
                builder.userInfo = uri.userInfo?.takeUnless { it.isBlank() }?.let { UserInfoParser.parse(it) }
                builder.fragment = uri.fragment?.takeUnless { it.isBlank() }
                Unit
            }
            19 -> {
                val index = (o as Number).toInt()
                // Masking with 0xffff drops sign extension: a segment stored as -1 becomes 65535
                // and prints as "ffff", while 0x0db8 prints as "db8" with no leading zero. An
                // index outside the segments throws.
                val segment = (target as SegmentedAddress).segments()[index].toInt() and 0xffff
                segment.toString(16)
            }
            20 -> {
                // Copies the four settings fields one to one.
                val builder = o as SettingsBuilder
                val settings = target as Settings
                builder.first = settings.first
                builder.second = settings.second
                builder.third = settings.third
                builder.fourth = settings.fourth
                Unit
            }
            21 -> {
                val builder = o as OptionsBuilder
                val options = target as Options
                builder.flag = options.flag
                builder.first = options.first
                builder.second = options.second
                builder.third = options.third
                val count = options.count
                // A zero count forces flag to true even when options.flag was false, because flag
                // was assigned before this check; a count of 3 keeps the copied flag.
                if (count == 0) {
                    builder.flag = true
                }
                builder.count = count
                builder.fourth = options.fourth
                builder.fifth = options.fifth
                Unit
            }
            // Returns the argument, or the captured target when the argument is null.
            22 -> o ?: target
            23 -> {
                // A null Adjust does nothing; otherwise it is serialized to JSON and stored under
                // "adjustEventToken" in the "emot" preferences, replacing any earlier value, and
                // apply writes it to disk asynchronously.
                val adjust = o as Adjust?
                if (adjust != null) {
                    adjust.toString()
                    LoggerHolder.logger.debug()
                    val context = (target as ContextHolder).context
                    val sharedPreferences = context.getSharedPreferences("emot", 0)
                    SecretKeySpec("AES_KEY_PLACEHOLDER".toByteArray(), "AES")
                    IvParameterSpec("AES_IV_PLACEHOLDER".toByteArray())
                    Cipher.getInstance("AES/CBC/PKCS7Padding")
                    val json = AdjustSerializer().toJson(adjust)
                    val editor: SharedPreferences.Editor? = sharedPreferences.edit()
                    editor?.putString("adjustEventToken", json)
                    editor?.apply()
                }
                Unit
            }
            // Moved to app.account.CreditCardUrlStateHandler, which the account screen observes with.
            24 -> CreditCardUrlStateHandler(target as AccountTopFragment).invoke(o)
            25 -> {
                handleBackPressed(o as OnBackPressedCallback)
                Unit
            }
            26 -> {
                handleBackPressed(o as OnBackPressedCallback)
                Unit
            }
            27 -> {
                // Only a non-null contact with a non-null key value is shown; anything else is
                // ignored.
                val contact = o as Contact?
                if (contact != null && contact.getKeyValue() != null) {
                    val fragment = target as ContactTopFragment
                    fragment.showContact(contact)
                }
                Unit
            }
            28 -> {
                handleBackPressed(o as OnBackPressedCallback)
                Unit
            }
            else -> {
                // Only an exact true triggers work, while null and false are ignored. The reload
                // event is reset to false right after posting, so the posted task runs later on
                // the web view's queue with the flag already cleared.
                if (o as Boolean? == true) {
                    val fragment = target as MyTicketFragment
                    fragment.binding.webView.post(androidx.activity.d_2(22, fragment))
                    fragment.viewModel.reloadEvent.update(false)
                }
                Unit
            }
        }
    }
}
