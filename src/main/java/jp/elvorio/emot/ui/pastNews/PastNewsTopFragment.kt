/*
 * Lists the news entries that are currently in effect, taken from a copy cached in preferences or
 * freshly downloaded. onViewCreated picks between the two by the age of the cached copy.
 * loadNewsList fetches the JSON, stores it with a timestamp and passes it to cacheNews. cacheNews
 * filters entries by platform and date window into pastNewsList and binds that list to the list
 * view. The keys newsInfos and newsInfosDate are written together and read together.
 */
package jp.elvorio.emot.ui.pastNews

import app.account.DrawerLockListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import api.DynamicPathApi
import app.dialog.BaseFragment2
import app.ui.binding.DrawerListBaseBinding
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.model.account.PastNewsModel
import jp.elvorio.emot.ui.drawer.DrawerFragment
import jp.elvorio.maasjapan.model.news.News
import jp.elvorio.maasjapan.model.news.NewsKeyValue
import json.JsonSerializer
import app.search2.SearchItemClickListener
import logging.Logger
import app.api.callback.ApiCallback
import network.ServiceType
import app.api.callback.BookingRequest
import news.PastNewsAdapter
import preference.PreferenceStore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PastNewsTopFragment : BaseFragment2() {
  lateinit var binding: DrawerListBaseBinding
  var prefs: PreferenceStore? = null
  /**
   * Backing list shared with the adapter; cacheNews clears it before refilling, so a later rebuild
   * replaces the entries instead of appending duplicates.
   */
  val pastNewsList: ArrayList<PastNewsModel> = ArrayList()

  override fun onCreateView(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    savedScan: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_past_news_top, parent, false)
    return binding.root
  }

  override fun onViewCreated(view: View, state: Bundle?) {
    super.onViewCreated(view, state)
    prefs = PreferenceStore(requireContext())

    // Setup listeners
    val drawerFragment = childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
    drawerFragment.setupDrawer(binding.drawerLayout, binding.toolbar)
    binding.menuButton.setOnClickListener {
      binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    DrawerLockListener.follow(this, 7)
    binding.closeButton.setOnClickListener {
      back()
    }

    val news: News? = JsonSerializer().fromJson(News::class.java, prefs?.preferences?.getString("newsInfos", null))
    val newsDate: String? = prefs?.preferences?.getString("newsInfosDate", null)
    // If ok newsInfos && cache is avail etc
    if (news != null) {
      val nowDate: Long = System.currentTimeMillis()
      val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
      // newsInfosDate is written together with newsInfos when news is fetched, so it is expected
      // whenever news parsed; it must match this pattern.
      val d: Date? = sdf.parse(newsDate!!)
      // Negative when the saved timestamp lies in the past; a copy saved 30 minutes ago gives -30.
      val dateDiffInMin: Long = (d!!.time - nowDate) / 1000 / 60
      Logger.log()
      // Check if cache has expired
      if (dateDiffInMin >= -news.cacheExpiration!!) {
        Logger.log()
        // Use cached news list
        cacheNews(news)
      } else {
        Logger.log()
        // Load news list
        loadNewsList()
      }
    } else {
      Logger.log()
      // Load news list
      loadNewsList()
    }
    binding.listView.onItemClickListener = SearchItemClickListener(this, 4)
  }

  private fun loadNewsList() {
    val request: BookingRequest = BookingRequest.getInstance(requireContext())
    // Callback handed to ApiCallback; the isAdded and view checks keep a late response from
    // writing preferences or touching the list once the fragment has left the screen.
    val callback: (Any?) -> Any? = { info ->
        if (isAdded && view != null) {
          prefs?.set("newsInfos", JsonSerializer().toJson(info as News))
          // Timestamp saved next to the JSON so that onViewCreated can later measure the cache
          // age.
          prefs?.set("newsInfosDate", SimpleDateFormat(getString(R.string.sdf_ISO8601), Locale.getDefault()).format(Date()))
          cacheNews(
            info as News
          )
        }
      }
    Logger.log()
    BookingRequest.createRetrofit(ServiceType.BLOB)
        .create(DynamicPathApi::class.java)
        .getNews("config/list_information.json")
        .enqueue(ApiCallback(callback, request, 6))
  }

  private fun cacheNews(news: News) {
    val sdf: DateFormat = SimpleDateFormat(
      getString(R.string.sdf_ISO8601),
      Locale.getDefault()
    )
    // Now is kept as a formatted string because the checks below compare it with startDate and
    // endDate as strings. String order matches time order only when both sides share the same
    // fixed-width layout.
    val nowDate = sdf.format(Date())
    pastNewsList.clear()
    for (keyValue in news.keyValue!!) {
      Logger.log()
      // Entries marked for the ios platform are skipped; entries with any other platform, or none,
      // go on to the date checks.
      if (keyValue.platform == "ios") {
        continue
      }
      // Setup pastNews model
      val startDate = keyValue.startDate
      val endDate = keyValue.endDate
      // There are four cases, by which bounds are non-blank. With start only, the entry is listed
      // once start sorts before now. With end only, it is listed while now sorts before end. With
      // neither, it is always listed. With both, it is listed only strictly between them.
      if ((startDate != null && !startDate.isBlank())
        && (endDate == null || endDate.isBlank())
      ) {
        // Start past only
        if (startDate < nowDate) {
          addPastNews(keyValue)
        }
      } else if ((startDate == null || startDate.isBlank())
        && (endDate != null && !endDate.isBlank())
      ) {
        // End future only
        if (nowDate < endDate) {
          addPastNews(keyValue)
        }
      } else if ((startDate == null || startDate.isBlank())
        && (endDate == null || endDate.isBlank())
      ) {
        addPastNews(keyValue)
      } else {
        // Start and end
        // Check if date is between start and end
        if (startDate!! < nowDate && nowDate < endDate!!) {
          addPastNews(keyValue)
        }
      }
    }
    val adapter = PastNewsAdapter(requireContext(), pastNewsList)
    binding.listView.adapter = adapter
  }

  private fun addPastNews(news: NewsKeyValue) {
    // toString on a null field yields the text null rather than failing, so a missing title, date
    // or url is shown as that text.
    val pastNews = PastNewsModel(news.title.toString(), news.date.toString(), news.url.toString())
    pastNewsList.add(pastNews)
  }

  /** Closes the news list: back to the home screen. */
  fun back() {
    (requireActivity() as MainActivity).showMenuScreen(DrawerMenuItem.HOME, null)
  }

  companion object {
    const val DEFAULT_VALUE = 0
    const val REQUEST_CODE = 0
  }

}
