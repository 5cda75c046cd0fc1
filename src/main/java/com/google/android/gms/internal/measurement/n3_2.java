/*
 * Packs many unrelated roles into one class: each constructor stores a role tag in a and fills the
 * untyped fields b and c, and each method casts b and c to the types its role expects, so a method
 * only works on an instance built by the matching constructor. The largest role is a small script
 * interpreter: the tag 19 constructor fills a name-to-handler table, u evaluates command nodes
 * through it, and tag 20 instances bind loop variables in child scopes. Other roles track
 * pointer-input paths, register location updates over a binder transaction, adapt editor input,
 * build and read key material, route analytics events, and read a cached content-provider value
 * once the device user is unlocked. Shared state is limited to the static field d and the static
 * caches and flags on h3_2 and i3_2, which are read and written under their class locks.
 */
package com.google.android.gms.internal.measurement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.UserManager;
import android.preference.PreferenceManager;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.location.LocationRequest;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import jp.elvorio.emot.R;

public final class n3_2 implements observer.Observer, api.Dispatcher, v_2, tasks.Builder, tasks.Completer {

    /**
     * Single shared instance that y() tears down. When it is set, y() expects its b to be a
     * Context and its c the ContentObserver registered through that context; it unregisters the
     * observer and then clears this field under the class lock.
     */
    public static n3_2 d;

    /**
     * Role tag written by every constructor, either as a fixed value (4 for pointer tracking, 19
     * for the command table, 27 for the byte buffer) or as a number the caller passes in. Among
     * the methods, only toString reads it.
     */
    public int a;
    /**
     * Second role payload. Examples: the fallback handler under tag 19, the pointer.Tracker root
     * under tag 4, the key name under tag 21, the backing byte array under tag 27.
     */
    public Object c;
    /**
     * First role payload. Examples: the name-to-handler map under tag 19, the loader under tag 21,
     * the Resources under tag 17 or the Context under the other tags of that constructor, the
     * output writer under tag 27.
     */
    public Object b;

    /**
     * Only meaningful when b holds a support.Cancelable; for any other role the cast fails with
     * ClassCastException.
     */
    @Override
    public final void a() {
        ((support.Cancelable) b).cancel();
    }

    /**
     * Binds one loop variable per call. Instances created with tag 20 in u hold the enclosing
     * scope in b and the variable name in c. Each call makes a new child scope of that enclosing
     * scope and declares the name there, so no iteration shares another iteration's binding.
     */
    @Override
    public final script.EvaluationContext b(n_2 value) {
        script.EvaluationContext context = ((script.EvaluationContext) b).createChild();
        context.declare((String) c, value);
        return context;
    }

    /**
     * Records one pointer event along a path of input nodes, walking down a tree rooted at the
     * tracker in c, which the tag 4 constructor sets. Nodes are matched in order against the
     * children of the current tree node, and every matched node is offered an event for the time.
     * As soon as one node has no match, that node and every later one are created as a fresh chain
     * below the last match. Example: with path A, B, C and an existing tree A to B, A and B are
     * matched and C is appended under B.
     */
    public final void c(long timeMillis, layout.PointerInputNodes pointerInputNodes) {
        app.coroutine.Intrinsics.checkParameterNotNull(pointerInputNodes, "pointerInputNodes");
        pointer.Tracker tracker = (pointer.Tracker) this.c;
        // An empty list leaves the tree untouched.
        int count = pointerInputNodes.size;
        // Starts in search mode. Once cleared, the flag never returns to 1, so after the first
        // miss no later node is searched for, only created.
        int matching = 1;
        for (int i = 0; i < count; i++) {
            node.PointerInputNode inputNode = (node.PointerInputNode) pointerInputNodes.get(i);
            if (matching != 0) {
                collection.NodeList list = tracker.children;
                int size = list.size;
                Object found;
                // Linear search of the current node's children for one whose pointerNode equals
                // inputNode. The labeled break keeps found as the hit. Falling out of the loop, or
                // having no children at all, leaves found null.
                search: {
                    if (size > 0) {
                        Object[] items = list.content;
                        int j = 0;
                        do {
                            found = items[j];
                            if (app.coroutine.Intrinsics.areEqual(((pointer.Node) found).pointerNode, inputNode)) {
                                break search;
                            }
                        } while (++j < size);
                    }
                    found = null;
                }
                pointer.Node existing = (pointer.Node) found;
                if (existing != null) {
                    // Marks the node as reached by this path; nothing in this method resets the
                    // flag.
                    existing.matched = true;
                    pointer.Event event = new pointer.Event(timeMillis);
                    collection.NodeList pointerIds = existing.pointerIds;
                    // An event for timeMillis is added only when pointerIds contains nothing equal
                    // to the probe event built just above. Otherwise the list is left as it is.
                    if (!pointerIds.contains(event)) {
                        pointerIds.add(new pointer.Event(timeMillis));
                    }
                    // Descends, so the next input node is matched against this node's children.
                    tracker = existing;
                    continue;
                }
                // First miss: control falls through to the creation code below for this node, and
                // the cleared flag sends every later node there too.
                matching = 0;
            }
            // Creation path: the new node starts with one event for timeMillis and is appended to
            // the current node's children. It then becomes the parent for the next input node, so
            // the rest of the path forms a single chain.
            pointer.Node created = new pointer.Node(inputNode);
            pointer.Event event = new pointer.Event(timeMillis);
            created.pointerIds.add(event);
            tracker.children.add(created);
            tracker = created;
        }
    }

    /**
     * Each call creates a new schema object around this same instance rather than caching one.
     */
    public final app.serialization.ErrorSchema d() {
        return new app.serialization.ErrorSchema(this);
    }

    /**
     * Runs one pointer query through the tracker in c in three steps, passing b as the input
     * scope: prepare, then dispatch, then complete. A false result from prepare ends the call with
     * false before dispatch or complete runs. Otherwise the result is true when either dispatch or
     * complete reports true.
     */
    public final boolean e(pointer.Query query, boolean flag) {
        pointer.Tracker tracker = (pointer.Tracker) this.c;
        Map changes = (Map) query.changes;
        boolean prepared = tracker.prepare(changes, (input.InputScope) this.b, query, flag);
        boolean none = false;
        if (!prepared) {
            return false;
        }
        boolean dispatched = ((pointer.Tracker) this.c).dispatch(changes, (input.InputScope) this.b, query, flag);
        // complete is called before the || looks at dispatched, so it runs on every prepared query
        // even when dispatch already returned true. Swapping the operands would skip complete
        // whenever dispatched is true.
        return ((pointer.Tracker) this.c).complete(query) || dispatched ? true : none;
    }

    /**
     * Under tag 10, b is an ArrayList, so the index stored is the position the spec is about to
     * take: the first spec gets 0, the second gets 1, and so on. Setting it before add keeps index
     * and position equal. A spec added twice keeps only the later index.
     */
    public final void f(app.serialization.AttributeSpec spec) {
        spec.index = ((List) b).size();
        ((List) b).add(spec);
    }

    /**
     * Registers location updates for the client in target. The request comes from c, and the lock
     * in b supplies the api.Client whose key identifies the listener. The connected service's
     * feature list decides the path. With the callback feature at version 1 or more, a fresh
     * Callbacks is always created and sent inside a subscription. Otherwise an existing Callbacks
     * for the same key is reused and pointed at the current client, and a separate parameter
     * object is sent with a different transaction code.
     */
    @Override
    public final void g(event.LocationEvent target, Object callback) {
        sync.Lock lock = (sync.Lock) this.b;
        LocationRequest request = (LocationRequest) this.c;
        location.Client client = (location.Client) target;
        tasks.Callback responseCallback = (tasks.Callback) callback;
        // The getClass() calls here and on key below act as null checks: they throw
        // NullPointerException before any registration state changes.
        client.getClass();
        api.Client current;
        // The current client is read under the lock, so it matches what other threads last stored
        // through the same lock.
        synchronized (lock) {
            current = (api.Client) lock.current;
        }
        api.Manager key = current.key;
        key.getClass();
        event.Settings info = client.connectionInfo;
        feature.Entry[] features;
        // Without connection info there is no feature list, and the branch below that does not use
        // the callback feature is taken.
        if (info == null) {
            features = null;
        } else {
            features = info.features;
        }
        int supportsCallback = 0;
        if (features != null) {
            int length = features.length;
            int i = 0;
            feature.Entry entry;
            // Scans the features for the callback capability by name and leaves entry null when it
            // is absent. A missing entry and a version of 0 both keep supportsCallback at 0.
            while (true) {
                if (i >= length) {
                    entry = null;
                    break;
                }
                entry = features[i];
                if ("location_updates_with_callback".equals(entry.name)) {
                    break;
                }
                i++;
            }
            if (entry != null && entry.getVersion() >= 1L) {
                supportsCallback = 1;
            }
        }
        // Lookup, reuse or replacement, and the binder call all run while holding the listeners
        // map lock. Other code locking the same map cannot slip in between finding and storing the
        // Callbacks for a key.
        synchronized (client.listeners) {
            location.Callbacks orDefault = (location.Callbacks) client.listeners.getOrDefault(key, null);
            location.Callbacks callbacks;
            // Reuse happens only when the callback feature is absent. When it is present this test
            // fails, a new Callbacks replaces any existing one in the map, and the old one stays
            // in orDefault to be passed to the subscription.
            if (orDefault != null && supportsCallback == 0) {
                sync.Lock holder = orDefault.holder;
                synchronized (holder) {
                    // When the stored client differs from the current one, the previous client's
                    // listener and key are cleared and the holder is pointed at the current
                    // client. From then on the reused Callbacks refers only to the current client.
                    api.Client previous = (api.Client) holder.current;
                    if (previous != current) {
                        previous.listener = null;
                        previous.key = null;
                        holder.current = current;
                    }
                    callbacks = orDefault;
                    // Cleared after reuse, so from here on orDefault is non-null only when a
                    // Callbacks was replaced in the map.
                    orDefault = null;
                }
            } else {
                callbacks = new location.Callbacks(lock);
                client.listeners.put(key, callbacks);
            }
            // Builds the tag from the key type and the owner's identity hash, so two owners with
            // equal contents still get distinct tags. For example, a type of T and a hash of 42
            // give "T@42".
            int identityHashCode = System.identityHashCode(key.owner);
            String tag = key.type + "@" + identityHashCode;
            if (supportsCallback != 0) {
                transport.Transaction transaction = (location.Connection) client.getService();
                location.Subscription subscription;
                // The subscription carries the replaced Callbacks (null when none existed), the
                // new Callbacks and the tag. The listener written after it as a strong binder is
                // built around responseCallback.
                subscription = new location.Subscription(2, orDefault == null ? null : orDefault, callbacks, null, null, tag);
                location.Listener listener = new location.Listener(null, responseCallback);
                // The parcel is written in the order subscription, request, listener binder, then
                // sent with transaction code 88. Parcels are read back in write order, so this
                // order has to stay as it is.
                Parcel parcel = transaction.obtain();
                location.Parcels.write(parcel, subscription);
                location.Parcels.write(parcel, request);
                parcel.writeStrongBinder(listener);
                transaction.transact(parcel, 88);
            } else {
                transport.Transaction transaction = (location.Connection) client.getService();
                requests.LocationRequestBuilder requestBuilder = new requests.LocationRequestBuilder(request);
                // Below API level 30 the builder's source field is cleared before building, so
                // requests sent from older platforms carry no source value.
                if (Build.VERSION.SDK_INT < 30) {
                    requestBuilder.source = null;
                }
                LocationRequest built = requestBuilder.build();
                // Wraps the built request in a config whose other fields are false or null and
                // whose last argument is Long.MAX_VALUE. responseCallback is paired with callbacks
                // in a completer, and the params object, built with 1 and the tag, is sent alone
                // with transaction code 59.
                location.Config config = new location.Config(built, null, false, false, null, false, false, null, Long.MAX_VALUE);
                location.Completer completer = new location.Completer(responseCallback, callbacks);
                location.Params params = new location.Params(1, config, null, callbacks, null, completer, tag);
                Parcel parcel = transaction.obtain();
                location.Parcels.write(parcel, params);
                transaction.transact(parcel, 59);
            }
        }
    }

    /**
     * NumberKeyListener instances are returned unchanged and never wrapped. Any other listener,
     * null included, goes to the helper held by the editor binding in c (tag 2).
     */
    public final KeyListener h(KeyListener listener) {
        return !(listener instanceof NumberKeyListener) ? ((editor.EditorHelper) ((binding.EditorBinding) c).helper).wrapKeyListener(listener) : listener;
    }

    /**
     * Looks up a string resource by name in the package stored in c; tag 17 stores the package
     * that owns one of the app's string resources. getIdentifier returns 0 for unknown names,
     * which maps to null instead of a getString call that would throw Resources.NotFoundException.
     */
    public final String i(String name) {
        int identifier = ((Resources) b).getIdentifier(name, "string", (String) c);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) b).getString(identifier);
    }

    /**
     * A null settings object does not fail the task: the warning is logged and an already
     * completed task with a null result is returned. Otherwise the flush of pending reports and an
     * upload run on the Executor in b, both taken from the core in c, are combined with whenAll.
     */
    @Override
    public final tasks.Task j(Object appSettings) {
        tasks.Task task;
        if ((settings.AppSettings) appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            task = app.cognito.RxPlugins.forResult(null);
        } else {
            task = app.cognito.RxPlugins.whenAll((List) Arrays.asList(new tasks.Step[]{report.ErrorReporter.flush(((report.ReportSettings) c).core), ((report.ReportSettings) c).core.uploader.upload((Executor) b)}));
        }
        return task;
    }

    /**
     * Reads one boolean from the editor's styled attributes, defaulting to true when the attribute
     * at index 14 is absent, and passes it to the helper. recycle runs in finally, so the
     * TypedArray is released even when reading throws; it must not be read after recycle.
     */
    public final void k(AttributeSet set, int defStyle) {
        TypedArray array = ((EditText) b).getContext().obtainStyledAttributes(set, res.Styles.editTextAttrs, defStyle, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        ((editor.EditorHelper) ((binding.EditorBinding) c).helper).setEnabled(enabled);
    }

    /**
     * Removes the listener in c from the registry in b once the step completes. The removal runs
     * under the registry lock, and returning from inside the synchronized block still releases
     * that lock.
     */
    @Override
    public final void l(tasks.Step step) {
        registry.Registry listenerRegistry = (registry.Registry) this.b;
        tasks.Callback callback = (tasks.Callback) this.c;
        synchronized (listenerRegistry.lock) {
            listenerRegistry.listeners.remove(callback);
            return;
        }
    }

    /**
     * Creates a child autofill id from the session in b and the view in c only on API level 29 or
     * newer. Older platforms get null, so callers must handle a null id.
     */
    public final AutofillId m(long id) {
        if (Build.VERSION.SDK_INT >= 29) {
            return autofill.Autofill.newId((ContentCaptureSession) b, autofill.Views.toAutofillId((View) c), id);
        }
        return null;
    }

    /**
     * Creates a new key from a serialized key format and returns it as key data. The key manager
     * in b supplies a factory whose codec parses the format, validates it and creates the key. The
     * key is then serialized into exactly sized bytes and stored together with the manager's type
     * URL and key material type. A k0_2 failure at any of these steps ends in
     * GeneralSecurityException with the cause attached.
     */
    public final keyset.KeysetProto n(com.google.crypto.tink.shaded.protobuf.l_2 format) throws GeneralSecurityException {
        com.google.crypto.tink.shaded.protobuf.k0_2 failure;
        parse: {
            com.google.crypto.tink.shaded.protobuf.c0_2 writer;
            com.google.crypto.tink.shaded.protobuf.z_2 builder;
            try {
                // Validation runs after parsing and before createKey, so an invalid format fails
                // before any key material is produced.
                support.ProtoBuilder protoBuilder = new support.ProtoBuilder(22, ((keys.KeyManager) this.b).keyFactory());
                com.google.crypto.tink.shaded.protobuf.c0_2 parsedFormat = ((factory.Codec) protoBuilder.codec).parseFormat(format);
                ((factory.Codec) protoBuilder.codec).validateFormat(parsedFormat);
                writer = ((factory.Codec) protoBuilder.codec).createKey(parsedFormat);
                builder = keyset.KeysetProto.newBuilder();
                String typeUrl = ((keys.KeyManager) this.b).getTypeUrl();
                builder.c();
                keyset.KeysetProto.setTypeUrl((keyset.KeysetProto) builder.b, typeUrl);
                writer.getClass();
            } catch (com.google.crypto.tink.shaded.protobuf.k0_2 e) {
                failure = e;
                break parse;
            }
            com.google.crypto.tink.shaded.protobuf.k_2 key;
            try {
                int size = writer.a();
                // A tag 27 instance allocates a byte array of exactly the size reported by a() in
                // c, and an output writer built over that same array in b.
                n3_2 holder = new n3_2(size, (Object) null);
                writer.e((com.google.crypto.tink.shaded.protobuf.n_2) holder.b);
                com.google.crypto.tink.shaded.protobuf.n_2 output = (com.google.crypto.tink.shaded.protobuf.n_2) holder.b;
                // After writing, the writer's c and d fields must be equal. If they are not, the
                // size from a() did not match what e wrote, and IllegalStateException keeps a
                // partly filled array from becoming the key.
                if (output.c - output.d != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                key = new com.google.crypto.tink.shaded.protobuf.k_2((byte[]) holder.c);
            } catch (IOException e1) {
                try {
                    if (false) {
                        throw (com.google.crypto.tink.shaded.protobuf.k0_2) null;
                    }
                    throw new RuntimeException(writer.c("ByteString"), e1);
                } catch (com.google.crypto.tink.shaded.protobuf.k0_2 e) {
                    failure = e;
                    break parse;
                }
            }
            try {
                if (false) {
                    throw (com.google.crypto.tink.shaded.protobuf.k0_2) null;
                }
                builder.c();
                keyset.KeysetProto.setValue((keyset.KeysetProto) builder.b, key);
                keyset.KeyInfoProto info = ((keys.KeyManager) this.b).getKeyMaterialType();
                builder.c();
                keyset.KeysetProto.setKeyMaterialType((keyset.KeysetProto) builder.b, info);
                return (keyset.KeysetProto) builder.a();
            } catch (com.google.crypto.tink.shaded.protobuf.k0_2 e) {
                failure = e;
            }
        }
        // All three catch sites break out of the parse block to this single throw, so every k0_2
        // failure surfaces the same way and keeps its cause.
        throw new GeneralSecurityException("Unexpected proto", failure);
    }

    /**
     * A null connection yields null without calling the helper. getClass on the binding in c still
     * acts as a null check there, so a missing binding fails even in that case. A non-null
     * connection is wrapped by the helper together with the editor info.
     */
    public final InputConnection o(InputConnection connection, EditorInfo info) {
        binding.EditorBinding editorBinding = (binding.EditorBinding) this.c;
        InputConnection wrapped;
        if (connection == null) {
            editorBinding.getClass();
            wrapped = null;
        } else {
            wrapped = ((editor.EditorHelper) editorBinding.helper).wrapInputConnection(connection, info);
        }
        return wrapped;
    }

    /**
     * Routes an incoming analytics message to one of two listeners. The verbose message is always
     * formatted but written only when the tag allows verbose logging. Messages without a name are
     * dropped, and a missing params bundle becomes an empty one. Params whose "_o" entry is "clx"
     * go to the listener in b and all others go to c; a null target listener drops the event.
     * Example: name "x" with params holding "_o" = "clx" calls b's onEvent(params, "x").
     */
    public final void p(int id, Bundle bundle) {
        String s = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", s, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            analytics.AnalyticsListener listener;
            if ("clx".equals(params.getString("_o"))) {
                listener = (analytics.AnalyticsListener) this.b;
            } else {
                listener = (analytics.AnalyticsListener) c;
            }
            if (listener != null) {
                listener.onEvent(params, string);
            }
        }
    }

    /**
     * Reads a keyset stored as a hex string in the preferences in b, under the key in c (tag 26).
     * A missing value raises FileNotFoundException, which the catch below does not intercept. A
     * value of another type (ClassCastException from getString) or an IllegalArgumentException
     * from decoding becomes CharConversionException naming the key.
     */
    public final byte[] q() throws CharConversionException, FileNotFoundException {
        try {
            String string = ((SharedPreferences) b).getString((String) c, null);
            if (string == null) {
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", (String) c));
            }
            return app.coroutine.InteropUtils.hexToBytes(string);
        } catch (ClassCastException | IllegalArgumentException e1) {
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", (String) c));
        }
    }

    /**
     * Under tag 10, c is a LinkedHashSet: adding a name already present changes nothing, and
     * iteration keeps first-insertion order.
     */
    public final void r(app.serialization.AttributeName name) {
        ((Set) c).add(name);
    }

    /**
     * Builds a primitive of the class in c from the key. validateKey runs first, so getPrimitive
     * never sees a key that validation rejects. Void passes the tag 25 constructor's class check
     * but is refused here, so such an instance can be built but can never produce a primitive.
     */
    public final Object s(com.google.crypto.tink.shaded.protobuf.b_2 key) throws GeneralSecurityException {
        if (Void.class.equals((Class) c)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        }
        ((keys.KeyManager) b).validateKey(key);
        return ((keys.KeyManager) b).getPrimitive(key, (Class) c);
    }

    /**
     * Tag 16 teardown. The sender reached through the holder in c has its pending value cleared, a
     * message with code 3 is sent to its manager's handler, and the dialog in b is dismissed only
     * if it is still showing.
     */
    public final void t() {
        api.Sender sender = (api.Sender) ((android.support.v4.media.h_2) this.c).c;
        sender.pending.set(null);
        Handler handler = sender.manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
        if (((Dialog) b).isShowing()) {
            ((Dialog) b).dismiss();
        }
    }

    /**
     * Only tag 8 instances print their bounds, as Bounds{lower=... upper=...}, using the
     * insets.Bound objects in b and c. Every other tag falls back to Object's class-name-and-hash
     * form.
     */
    @Override
    public final String toString() {
        switch (a) {
            case 8:
                return "Bounds{lower=" + (insets.Bound) b + " upper=" + (insets.Bound) c + "}";
            default:
                return super.toString();
        }
    }

    // Evaluates a command node with the handler registered for its name.
    public final n_2 u(script.EvaluationContext context, n_2 value) {
        // Values that are not o_2 command nodes are returned unchanged. For a command, the handler
        // comes from the map in b by name, or from the fallback in c when the name is not
        // registered. The handler's b field picks one of eight groups, and within a group the
        // command's ordinal picks the operation. Arguments are unevaluated nodes that each
        // operation evaluates, in order, as it needs them. An ordinal a group does not handle goes
        // to handler.a(name) followed by throw null.
        util.InterpreterUtils.checkContext(context);
        if (value instanceof o_2) {
            o_2 command = (o_2) value;
            ArrayList args = command.b;
            Map handlers = (Map) this.b;
            String name = command.a;
            // Names missing from the map fall back to the handler in c, which the tag 19
            // constructor creates separately from the registered handlers.
            s_2 handler = (s_2) (handlers.containsKey(name) ? (t_2) ((Map) this.b).get(name) : (s_2) c);
            // kind selects the group. Kind 6 calls functions looked up by name in the context, and
            // the default branch covers every kind not listed.
            int kind = handler.b;
            n_2 elseBranch = null;
            int index = 0;
            n_2 result;
            n_2 outcome;
            switch (kind) {
                // Bitwise group. Operands are converted with toInt32, except shift counts and the
                // left side of the unsigned shift, which use toUint32. Each result is widened to
                // double and wrapped in a g_2.
                case 0:
                    {
                        w_2 defaultCommand = w_2.ADD;
                        switch (util.InterpreterUtils.commandFor(name).ordinal()) {
                            case 4:
                                {
                                    // The left operand is evaluated and converted before the right
                                    // one, so side effects happen left to right.
                                    int left = util.InterpreterUtils.toInt32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_AND, 2, args, 0)).a());
                                    Double number = (double) (util.InterpreterUtils.toInt32(context.evaluate((n_2) args.get(1)).a()) & left);
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            case 5:
                                {
                                    // Shift counts keep only their low five bits through & 0x1f,
                                    // so a count of 33 shifts by 1 and a count of 32 shifts by 0.
                                    Double number = (double) (util.InterpreterUtils.toInt32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_LEFT_SHIFT, 2, args, 0)).a()) << (int) (util.InterpreterUtils.toUint32(context.evaluate((n_2) args.get(1)).a()) & 0x1fL));
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            case 6:
                                {
                                    Double number = (double) ~util.InterpreterUtils.toInt32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_NOT, 1, args, 0)).a());
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            case 7:
                                {
                                    int left = util.InterpreterUtils.toInt32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_OR, 2, args, 0)).a());
                                    Double number = (double) (util.InterpreterUtils.toInt32(context.evaluate((n_2) args.get(1)).a()) | left);
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            case 8:
                                {
                                    Double number = (double) (util.InterpreterUtils.toInt32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_RIGHT_SHIFT, 2, args, 0)).a()) >> (int) (util.InterpreterUtils.toUint32(context.evaluate((n_2) args.get(1)).a()) & 0x1fL));
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            case 9:
                                {
                                    // The unsigned shift works on the long returned by toUint32,
                                    // so the shift is done in 64-bit arithmetic before widening to
                                    // double.
                                    Double number = (double) (util.InterpreterUtils.toUint32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args, 0)).a()) >>> (int) (util.InterpreterUtils.toUint32(context.evaluate((n_2) args.get(1)).a()) & 0x1fL));
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            case 10:
                                {
                                    int left = util.InterpreterUtils.toInt32(context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.BITWISE_XOR, 2, args, 0)).a());
                                    Double number = (double) (util.InterpreterUtils.toInt32(context.evaluate((n_2) args.get(1)).a()) ^ left);
                                    outcome = new g_2(number);
                                    result = outcome;
                                    return result;
                                }
                            // throw null raises NullPointerException if handler.a returns
                            // normally, so execution never continues past an unknown ordinal.
                            // Every group uses the same pattern.
                            default:
                                handler.a(name);
                                throw null;
                        }
                    }
                // Comparison group. Exactly two operands are required, and they are evaluated left
                // then right. Two cases reuse s_2.e and s_2.g with the operands swapped, and two
                // others negate s_2.d and strict equality, so each test has a mirrored or negated
                // partner.
                case 1:
                    {
                        util.InterpreterUtils.checkArgCount(util.InterpreterUtils.commandFor(name).name(), 2, args);
                        n_2 left = context.evaluate((n_2) args.get(0));
                        n_2 right = context.evaluate((n_2) args.get(1));
                        int ordinal = util.InterpreterUtils.commandFor(name).ordinal();
                        boolean matches;
                        if (ordinal != 23) {
                            boolean equal;
                            if (ordinal != 48) {
                                if (ordinal == 42) {
                                    matches = s_2.e(left, right);
                                } else if (ordinal == 43) {
                                    matches = s_2.g(left, right);
                                } else {
                                    switch (ordinal) {
                                        case 37:
                                            matches = s_2.e(right, left);
                                            break;
                                        case 38:
                                            matches = s_2.g(right, left);
                                            break;
                                        case 39:
                                            matches = util.InterpreterUtils.strictEquals(left, right);
                                            break;
                                        case 40:
                                            equal = util.InterpreterUtils.strictEquals(left, right);
                                            matches = !equal;
                                            break;
                                        default:
                                            handler.a(name);
                                            throw null;
                                    }
                                }
                            } else {
                                equal = s_2.d(left, right);
                                matches = !equal;
                            }
                        } else {
                            matches = s_2.d(left, right);
                        }
                        // Every comparison returns one of the same two shared values: n_2.k when
                        // the test passes and n_2.l when it fails.
                        if (matches) {
                            return n_2.k;
                        }
                        return n_2.l;
                    }
                // Statement group: function definition, switch, ternary, blocks, return, a
                // raw-argument list, if, function values, two argument-free markers, and apply.
                // Control flow travels as f_2 values whose b field names the action, such as
                // "return" or "break".
                case 2:
                    {
                        w_2 defaultCommand = w_2.ADD;
                        int ordinal = util.InterpreterUtils.commandFor(name).ordinal();
                        if (ordinal != 2) {
                            if (ordinal != 15) {
                                if (ordinal != 25) {
                                    if (ordinal != 41) {
                                        if (ordinal != 54) {
                                            if (ordinal != 57) {
                                                if (ordinal != 19) {
                                                    if (ordinal == 20) {
                                                        // Defines a named function. The value from s_2.b is
                                                        // assigned under its own name, or under "" when it
                                                        // has none, and the function itself is returned
                                                        // through the break below.
                                                        util.InterpreterUtils.checkMinArgCount(w_2.DEFINE_FUNCTION.name(), 2, args);
                                                        m_2 function = s_2.b(context, args);
                                                        result = function;
                                                        String functionName = function.a;
                                                        if (functionName == null) {
                                                            context.assign("", result);
                                                            break;
                                                        }
                                                        context.assign(functionName, result);
                                                        break;
                                                    }
                                                    if (ordinal == 60) {
                                                        // Switch: the subject is compared with equals
                                                        // against each case value in order. The first
                                                        // matching case and every later body run until a
                                                        // body returns an f_2. A "break" result ends the
                                                        // switch with n_2.f, and any other f_2 is returned
                                                        // unchanged.
                                                        n_2 subject = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.SWITCH, 3, args, 0));
                                                        n_2 cases = context.evaluate((n_2) args.get(1));
                                                        n_2 bodies = context.evaluate((n_2) args.get(2));
                                                        if (!(cases instanceof d_2)) {
                                                            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                                                        }
                                                        if (!(bodies instanceof d_2)) {
                                                            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                                                        }
                                                        d_2 caseList = (d_2) cases;
                                                        d_2 bodyList = (d_2) bodies;
                                                        int fallingThrough = 0;
                                                        for (int i = 0; i < caseList.z(); i++) {
                                                            // Once the switch is falling through, case
                                                            // expressions are no longer evaluated, because the
                                                            // && stops at the flag.
                                                            if (fallingThrough == 0 && !subject.equals(context.evaluate(caseList.A(i)))) {
                                                                fallingThrough = 0;
                                                            } else {
                                                                result = context.evaluate(bodyList.A(i));
                                                                if (result instanceof f_2) {
                                                                    if (((f_2) result).b.equals("break")) {
                                                                        result = n_2.f;
                                                                    }
                                                                    return result;
                                                                }
                                                                fallingThrough = 1;
                                                            }
                                                        }
                                                        // A body list one longer than the case list holds a
                                                        // default body at its end. It runs whenever no
                                                        // earlier body returned an f_2, including after a
                                                        // matched case fell through. Example: cases [1, 2],
                                                        // bodies [b1, b2, bd] and subject 2 run b2 and then
                                                        // bd unless b2 breaks; subject 3 runs only bd.
                                                        if (caseList.z() + 1 == bodyList.z()) {
                                                            result = context.evaluate(bodyList.A(caseList.z()));
                                                            if (result instanceof f_2) {
                                                                String control = ((f_2) result).b;
                                                                // Only "return" and "continue" escape from the
                                                                // default body; a "break" or any plain value ends
                                                                // the switch with n_2.f.
                                                                if (control.equals("return") || control.equals("continue")) {
                                                                    return result;
                                                                }
                                                            }
                                                        }
                                                        return n_2.f;
                                                    }
                                                    if (ordinal == 61) {
                                                        // Ternary: after the condition, only the chosen
                                                        // branch is evaluated, as decided by the condition's
                                                        // truthiness w().
                                                        if (context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.TERNARY, 3, args, 0)).w()) {
                                                            return context.evaluate((n_2) args.get(1));
                                                        }
                                                        return context.evaluate((n_2) args.get(2));
                                                    }
                                                    switch (ordinal) {
                                                        case 11:
                                                            // Runs the raw arguments as one list in a new child
                                                            // scope of context.
                                                            return context.createChild().executeBlock(new d_2(args));
                                                        case 12:
                                                            // The two argument-free markers return shared
                                                            // values: n_2.i here and n_2.h in the other case.
                                                            // Both reject any arguments and report the BREAK
                                                            // name when they do.
                                                            util.InterpreterUtils.checkArgCount(w_2.BREAK.name(), 0, args);
                                                            return n_2.i;
                                                        case 13:
                                                            break;
                                                        default:
                                                            handler.a(name);
                                                            throw null;
                                                    }
                                                }
                                                // Reached by two ordinals. Evaluates the first
                                                // argument and, when it yields a d_2, runs it as a
                                                // block in the current context rather than a child
                                                // scope. No arguments, or a non-list value, give
                                                // n_2.f.
                                                if (args.isEmpty()) {
                                                    return n_2.f;
                                                }
                                                n_2 block = context.evaluate((n_2) args.get(0));
                                                if (block instanceof d_2) {
                                                    return context.executeBlock((d_2) block);
                                                }
                                                return n_2.f;
                                            }
                                            // A return with no argument gives the shared n_2.j.
                                            // Otherwise the value is evaluated now and wrapped in
                                            // an f_2 marked "return", which the loops here pass
                                            // outward.
                                            if (args.isEmpty()) {
                                                return n_2.j;
                                            }
                                            n_2 returned = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.RETURN, 1, args, 0));
                                            result = new f_2("return", returned);
                                            break;
                                        }
                                        // Wraps the raw, unevaluated argument nodes in a list
                                        // value.
                                        return new d_2(args);
                                    }
                                    // If: the condition and both branch expressions are evaluated
                                    // before the condition is tested. The chosen branch, cast to a
                                    // d_2 block, is then executed in the current context. Only an
                                    // f_2 result escapes; any plain value from the branch is
                                    // replaced by n_2.f.
                                    util.InterpreterUtils.checkMinArgCount(w_2.IF.name(), 2, args);
                                    n_2 condition = context.evaluate((n_2) args.get(0));
                                    n_2 thenBranch = context.evaluate((n_2) args.get(1));
                                    if (args.size() > 2) {
                                        elseBranch = context.evaluate((n_2) args.get(2));
                                    }
                                    outcome = n_2.f;
                                    if (condition.w()) {
                                        result = context.executeBlock((d_2) thenBranch);
                                    } else if (elseBranch != null) {
                                        result = context.executeBlock((d_2) elseBranch);
                                    } else {
                                        result = outcome;
                                    }
                                    if (result instanceof f_2) {
                                        return result;
                                    }
                                    result = outcome;
                                    return result;
                                }
                                // Returns a function value without assigning it to any name,
                                // unlike the definition case above.
                                return s_2.b(context, args);
                            }
                            util.InterpreterUtils.checkArgCount(w_2.BREAK.name(), 0, args);
                            return n_2.h;
                        }
                        // Apply: evaluates the target, the method name as a string and the
                        // argument list, then calls y on the target with the list converted by
                        // D(). A non-list argument value or an empty name is rejected before the
                        // call.
                        n_2 target = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.APPLY, 3, args, 0));
                        String functionName = context.evaluate((n_2) args.get(1)).d();
                        n_2 arguments = context.evaluate((n_2) args.get(2));
                        if (!(arguments instanceof d_2)) {
                            String message = String.format("Function arguments for Apply are not a list found %s", arguments.getClass().getCanonicalName());
                            throw new IllegalArgumentException(message);
                        }
                        if (functionName.isEmpty()) {
                            throw new IllegalArgumentException("Function name for apply is undefined");
                        }
                        return target.y(functionName, context, ((d_2) arguments).D());
                    }
                // Logical group with short-circuit evaluation. AND evaluates its second operand
                // only when the first is truthy, and OR only when the first is falsy; otherwise
                // the first operand's own value is returned, not a boolean. NOT always yields a
                // new e_2 holding the negated truthiness.
                case 3:
                    {
                        w_2 defaultCommand = w_2.ADD;
                        int ordinal = util.InterpreterUtils.commandFor(name).ordinal();
                        if (ordinal != 1) {
                            if (ordinal != 47) {
                                if (ordinal != 50) {
                                    handler.a(name);
                                    throw null;
                                }
                                result = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.OR, 2, args, 0));
                                if (result.w()) {
                                    break;
                                }
                                return context.evaluate((n_2) args.get(1));
                            }
                            Boolean negated = !context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.NOT, 1, args, 0)).w();
                            result = new e_2(negated);
                            break;
                        }
                        result = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.AND, 2, args, 0));
                        if (!result.w()) {
                            break;
                        }
                        return context.evaluate((n_2) args.get(1));
                    }
                // Loop group: six for-in and for-of forms, a let-style counted loop, and while.
                // The for-in and for-of forms read the variable name from the unevaluated first
                // argument, which is checked as a q_2 first. They differ in the binder they pass
                // on: a u_2 built with 1 or 0, or a tag 20 n3_2 whose b() declares the name in a
                // new child scope for each value.
                case 4:
                    {
                        w_2 defaultCommand = w_2.ADD;
                        int ordinal = util.InterpreterUtils.commandFor(name).ordinal();
                        if (ordinal != 65) {
                            switch (ordinal) {
                                case 26:
                                    {
                                        if (!(android.support.v4.media.c_2.f(w_2.FOR_IN, 3, args, 0) instanceof q_2)) {
                                            throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                                        }
                                        String varName = ((n_2) args.get(0)).d();
                                        n_2 iterable = context.evaluate((n_2) args.get(1));
                                        n_2 body = context.evaluate((n_2) args.get(2));
                                        // For-in passes iterable.m() to s_2.c, while the for-of
                                        // forms below pass the evaluated iterable itself to s_2.f.
                                        return s_2.c(new u_2(context, varName, 1), iterable.m(), body);
                                    }
                                case 27:
                                    {
                                        if (!(android.support.v4.media.c_2.f(w_2.FOR_IN_CONST, 3, args, 0) instanceof q_2)) {
                                            throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                                        }
                                        String varName = ((n_2) args.get(0)).d();
                                        n_2 iterable = context.evaluate((n_2) args.get(1));
                                        n_2 body = context.evaluate((n_2) args.get(2));
                                        return s_2.c(new u_2(context, varName, 0), iterable.m(), body);
                                    }
                                case 28:
                                    {
                                        if (!(android.support.v4.media.c_2.f(w_2.FOR_IN_LET, 3, args, 0) instanceof q_2)) {
                                            throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                                        }
                                        String varName = ((n_2) args.get(0)).d();
                                        n_2 iterable = context.evaluate((n_2) args.get(1));
                                        n_2 body = context.evaluate((n_2) args.get(2));
                                        return s_2.c(new n3_2(context, 20, varName), iterable.m(), body);
                                    }
                                case 29:
                                    {
                                        // Let-style loop. The first argument evaluates to the list
                                        // of loop variable names, the condition and step stay
                                        // unevaluated nodes, and the body is evaluated once,
                                        // before the loop, into a block.
                                        n_2 initializers = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.FOR_LET, 4, args, 0));
                                        if (!(initializers instanceof d_2)) {
                                            throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                                        }
                                        d_2 declared = (d_2) initializers;
                                        n_2 condition = (n_2) args.get(1);
                                        n_2 step = (n_2) args.get(2);
                                        n_2 body = context.evaluate((n_2) args.get(3));
                                        // Each name's current value is copied from context into
                                        // the first per-iteration child scope.
                                        script.EvaluationContext loopScope = context.createChild();
                                        for (int i = 0; i < declared.z(); i++) {
                                            String varName = declared.A(i).d();
                                            loopScope.assign(varName, context.lookup(varName));
                                        }
                                        // The condition and body are evaluated against context.
                                        // After each body, the names are copied from the previous
                                        // per-iteration scope into a new child scope where the
                                        // step runs, and that scope becomes the source for the
                                        // next copy. A "break" ends the loop with n_2.f and
                                        // "return" is passed out; "continue" and plain results go
                                        // on to the step.
                                        while (context.evaluate(condition).w()) {
                                            n_2 blockResult = context.executeBlock((d_2) body);
                                            if (blockResult instanceof f_2) {
                                                f_2 control = (f_2) blockResult;
                                                if ("break".equals(control.b)) {
                                                    return n_2.f;
                                                }
                                                if ("return".equals(control.b)) {
                                                    return control;
                                                }
                                            }
                                            script.EvaluationContext nextScope = context.createChild();
                                            for (int i = 0; i < declared.z(); i++) {
                                                String varName = declared.A(i).d();
                                                nextScope.assign(varName, loopScope.lookup(varName));
                                            }
                                            nextScope.evaluate(step);
                                            loopScope = nextScope;
                                        }
                                        return n_2.f;
                                    }
                                case 30:
                                    {
                                        if (!(android.support.v4.media.c_2.f(w_2.FOR_OF, 3, args, 0) instanceof q_2)) {
                                            throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                                        }
                                        String varName = ((n_2) args.get(0)).d();
                                        n_2 iterable = context.evaluate((n_2) args.get(1));
                                        n_2 body = context.evaluate((n_2) args.get(2));
                                        return s_2.f(new u_2(context, varName, 1), iterable, body);
                                    }
                                case 31:
                                    {
                                        if (!(android.support.v4.media.c_2.f(w_2.FOR_OF_CONST, 3, args, 0) instanceof q_2)) {
                                            throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                                        }
                                        String varName = ((n_2) args.get(0)).d();
                                        n_2 iterable = context.evaluate((n_2) args.get(1));
                                        n_2 body = context.evaluate((n_2) args.get(2));
                                        return s_2.f(new u_2(context, varName, 0), iterable, body);
                                    }
                                case 32:
                                    {
                                        if (!(android.support.v4.media.c_2.f(w_2.FOR_OF_LET, 3, args, 0) instanceof q_2)) {
                                            throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                                        }
                                        String varName = ((n_2) args.get(0)).d();
                                        n_2 iterable = context.evaluate((n_2) args.get(1));
                                        n_2 body = context.evaluate((n_2) args.get(2));
                                        return s_2.f(new n3_2(context, 20, varName), iterable, body);
                                    }
                                default:
                                    handler.a(name);
                                    throw null;
                            }
                        }
                        // While takes four arguments: condition, step, a run-first flag, and body.
                        // When the flag is truthy, the body runs once before the first condition
                        // test, and no step follows that first run. Example: a truthy flag with a
                        // condition that is false from the start runs the body exactly once and
                        // returns n_2.f.
                        n_2 condition = (n_2) android.support.v4.media.c_2.f(w_2.WHILE, 4, args, 0);
                        n_2 step = (n_2) args.get(1);
                        n_2 runFirst = (n_2) args.get(2);
                        n_2 body = context.evaluate((n_2) args.get(3));
                        f_2 control;
                        if (context.evaluate(runFirst).w()) {
                            n_2 blockResult = context.executeBlock((d_2) body);
                            if (blockResult instanceof f_2) {
                                control = (f_2) blockResult;
                                if ("break".equals(control.b)) {
                                    return n_2.f;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                        }
                        // Each round tests the condition, runs the body, then evaluates the step.
                        // "break" returns n_2.f, "return" leaves the loop and is returned below,
                        // and "continue" or a plain result still reaches the step.
                        while (true) {
                            if (!context.evaluate(condition).w()) {
                                return n_2.f;
                            }
                            n_2 blockResult = context.executeBlock((d_2) body);
                            if (blockResult instanceof f_2) {
                                control = (f_2) blockResult;
                                if ("break".equals(control.b)) {
                                    return n_2.f;
                                }
                                if ("return".equals(control.b)) {
                                    break;
                                }
                            }
                            context.evaluate(step);
                        }
                        return control;
                    }
                // Arithmetic group on the doubles from a(): add, subtract, divide, modulus,
                // multiply and negate, plus two pass-through forms. Java double rules apply:
                // dividing by zero gives an infinity or NaN instead of throwing, and % keeps the
                // sign of the dividend, so -7 % 3 gives -1.
                case 5:
                    {
                        w_2 defaultCommand = w_2.ADD;
                        int ordinal = util.InterpreterUtils.commandFor(name).ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 21) {
                                if (ordinal != 59) {
                                    if (ordinal != 52 && ordinal != 53) {
                                        if (ordinal != 55 && ordinal != 56) {
                                            switch (ordinal) {
                                                case 44:
                                                    {
                                                        Double number = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.MODULUS, 2, args, 0)).a() % context.evaluate((n_2) args.get(1)).a();
                                                        return new g_2(number);
                                                    }
                                                case 45:
                                                    {
                                                        double doubleValue = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.MULTIPLY, 2, args, 0)).a();
                                                        Double number = context.evaluate((n_2) args.get(1)).a() * doubleValue;
                                                        outcome = new g_2(number);
                                                        result = outcome;
                                                        return result;
                                                    }
                                                case 46:
                                                    {
                                                        Double number = -context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.NEGATE, 1, args, 0)).a();
                                                        result = new g_2(number);
                                                        return result;
                                                    }
                                                default:
                                                    handler.a(name);
                                                    throw null;
                                            }
                                        }
                                        // Takes exactly one argument and returns its evaluated
                                        // value unchanged.
                                        util.InterpreterUtils.checkArgCount(name, 1, args);
                                        return context.evaluate((n_2) args.get(0));
                                    }
                                    // Takes exactly two arguments and evaluates both in order. It
                                    // returns the first one's value; the second is evaluated only
                                    // for its side effects.
                                    util.InterpreterUtils.checkArgCount(name, 2, args);
                                    result = context.evaluate((n_2) args.get(0));
                                    context.evaluate((n_2) args.get(1));
                                    break;
                                }
                                // Subtraction adds the negated right operand to the left one, with
                                // the left operand evaluated first: 5 minus 3 becomes -3 + 5 = 2.
                                n_2 minuend = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.SUBTRACT, 2, args, 0));
                                Double number = -context.evaluate((n_2) args.get(1)).a();
                                Double negated = number == null ? Double.valueOf(Double.NaN) : number;
                                double doubleValue = minuend.a();
                                Double difference = negated + doubleValue;
                                outcome = new g_2(difference);
                                result = outcome;
                                return result;
                            }
                            // The dividend is evaluated first. 1 divided by 0 gives positive
                            // infinity, and 0 divided by 0 gives NaN.
                            Double number = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.DIVIDE, 2, args, 0)).a() / context.evaluate((n_2) args.get(1)).a();
                            return new g_2(number);
                        }
                        // Add concatenates when either side is a j_2 or a q_2, using each side's
                        // d() string. Only when neither side is one does it add numerically, so 1
                        // plus 2 gives 3.0, while a number plus a q_2 gives joined text.
                        n_2 left = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.ADD, 2, args, 0));
                        n_2 right = context.evaluate((n_2) args.get(1));
                        if (!(left instanceof j_2) && !(left instanceof q_2) && !(right instanceof j_2) && !(right instanceof q_2)) {
                            double doubleValue = left.a();
                            Double number = right.a() + doubleValue;
                            outcome = new g_2(number);
                            result = outcome;
                            return result;
                        }
                        String s = left.d();
                        String s1 = right.d();
                        String joined = String.valueOf(s).concat(String.valueOf(s1));
                        outcome = new q_2(joined);
                        result = outcome;
                        return result;
                    }
                // Fallback for names not in the handler map. The name must be non-empty, defined
                // in the context and bound to an h_2, which is then called with the unevaluated
                // argument nodes. Any other case raises IllegalArgumentException naming the
                // command.
                case 6:
                    {
                        if (name == null || name.isEmpty() || !context.isDefined(name)) {
                            String s = String.format("Command not found: %s", name);
                            throw new IllegalArgumentException(s);
                        }
                        n_2 function = context.lookup(name);
                        if (!(function instanceof h_2)) {
                            String s = String.format("Function %s is not defined", name);
                            throw new IllegalArgumentException(s);
                        }
                        return ((h_2) function).c(context, args);
                    }
                // Default group: assignment, constants, expression lists, variable reads, null,
                // property reads and writes, array and object literals, typeof, undefined, and
                // var.
                default:
                    {
                        w_2 defaultCommand = w_2.ADD;
                        int ordinal = util.InterpreterUtils.commandFor(name).ordinal();
                        if (ordinal != 3) {
                            if (ordinal != 14) {
                                if (ordinal != 24) {
                                    if (ordinal != 33) {
                                        if (ordinal != 49) {
                                            if (ordinal != 58) {
                                                if (ordinal != 17) {
                                                    if (ordinal != 18) {
                                                        if (ordinal != 35 && ordinal != 36) {
                                                            switch (ordinal) {
                                                                case 62:
                                                                    {
                                                                        // Maps the operand's class to a type name. Command
                                                                        // nodes and f_2 control values are rejected, and
                                                                        // every class not listed, d_2 and k_2 included,
                                                                        // reports "object".
                                                                        n_2 operand = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.TYPEOF, 1, args, 0));
                                                                        String s;
                                                                        if (operand instanceof r_2) {
                                                                            s = "undefined";
                                                                        } else if (operand instanceof e_2) {
                                                                            s = "boolean";
                                                                        } else if (operand instanceof g_2) {
                                                                            s = "number";
                                                                        } else if (operand instanceof q_2) {
                                                                            s = "string";
                                                                        } else if (operand instanceof m_2) {
                                                                            s = "function";
                                                                        } else {
                                                                            if (operand instanceof o_2 || operand instanceof f_2) {
                                                                                String s1 = String.format("Unsupported value type %s in typeof", operand);
                                                                                throw new IllegalArgumentException(s1);
                                                                            }
                                                                            s = "object";
                                                                        }
                                                                        result = new q_2(s);
                                                                        return result;
                                                                    }
                                                                case 63:
                                                                    util.InterpreterUtils.checkArgCount(w_2.UNDEFINED.name(), 0, args);
                                                                    return n_2.f;
                                                                case 64:
                                                                    // Each argument is evaluated to a name, which must
                                                                    // be a q_2, and declared with n_2.f. Names declared
                                                                    // before a bad one stay declared when the exception
                                                                    // is thrown.
                                                                    util.InterpreterUtils.checkMinArgCount(w_2.VAR.name(), 1, args);
                                                                    for (n_2 entry : (ArrayList<n_2>) args) {
                                                                        n_2 varName = context.evaluate(entry);
                                                                        if (!(varName instanceof q_2)) {
                                                                            String s = String.format("Expected string for var name. got %s", varName.getClass().getCanonicalName());
                                                                            throw new IllegalArgumentException(s);
                                                                        }
                                                                        context.declare(varName.d(), n_2.f);
                                                                    }
                                                                    return n_2.f;
                                                                default:
                                                                    handler.a(name);
                                                                    throw null;
                                                            }
                                                        }
                                                        // Property read. A d_2 with an index property
                                                        // returns that element, and a j_2 is asked for the
                                                        // named property. A q_2 supports "length" and
                                                        // single-character access for indexes below its
                                                        // length. Everything else gives n_2.f; for example,
                                                        // "abc" with property 3 gives n_2.f because 3 is not
                                                        // below the length 3.
                                                        n_2 target = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.GET_PROPERTY, 2, args, 0));
                                                        n_2 property = context.evaluate((n_2) args.get(1));
                                                        if (target instanceof d_2 && util.InterpreterUtils.isIndex(property)) {
                                                            return ((d_2) target).A(property.a().intValue());
                                                        }
                                                        if (target instanceof j_2) {
                                                            return ((j_2) target).p(property.d());
                                                        }
                                                        if (target instanceof q_2) {
                                                            if ("length".equals(property.d())) {
                                                                Double number = (double) target.d().length();
                                                                return new g_2(number);
                                                            }
                                                            if (util.InterpreterUtils.isIndex(property) && property.a() < target.d().length()) {
                                                                String s = String.valueOf(target.d().charAt(property.a().intValue()));
                                                                outcome = new q_2(s);
                                                                result = outcome;
                                                                return result;
                                                            }
                                                        }
                                                        return n_2.f;
                                                    }
                                                    // Object literal: no arguments give an empty k_2.
                                                    // Otherwise the arguments are key and value pairs,
                                                    // evaluated in order, and each key is stored under
                                                    // its d() string. An odd count is rejected before
                                                    // anything is evaluated, and a key or value that
                                                    // evaluates to an f_2 raises IllegalStateException.
                                                    if (args.isEmpty()) {
                                                        return new k_2();
                                                    }
                                                    if (args.size() % 2 != 0) {
                                                        String s = String.format("CREATE_OBJECT requires an even number of arguments, found %s", args.size());
                                                        throw new IllegalArgumentException(s);
                                                    }
                                                    k_2 map = new k_2();
                                                    result = map;
                                                    for (; index < args.size() - 1; index += 2) {
                                                        n_2 key = context.evaluate((n_2) args.get(index));
                                                        n_2 entryValue = context.evaluate((n_2) args.get(index + 1));
                                                        if (key instanceof f_2 || entryValue instanceof f_2) {
                                                            throw new IllegalStateException("Failed to evaluate map entry");
                                                        }
                                                        map.t(key.d(), entryValue);
                                                    }
                                                    break;
                                                }
                                                // Array literal: each argument is evaluated in order
                                                // and stored at the next index, starting from 0. An
                                                // f_2 element raises IllegalStateException.
                                                if (args.isEmpty()) {
                                                    return new d_2();
                                                }
                                                d_2 list = new d_2();
                                                result = list;
                                                for (n_2 entry : (ArrayList<n_2>) args) {
                                                    n_2 element = context.evaluate(entry);
                                                    if (element instanceof f_2) {
                                                        throw new IllegalStateException("Failed to evaluate array element");
                                                    }
                                                    list.F(index, element);
                                                    index++;
                                                }
                                                break;
                                            }
                                            // Property write: target, property and value are
                                            // evaluated in that order, and the value is returned
                                            // whether or not anything was stored. Writing to n_2.f
                                            // or n_2.g throws. A d_2 with a g_2 property sets the
                                            // element at the truncated integer (2.7 becomes 2), a
                                            // j_2 stores under the property's string, and any
                                            // other target ignores the write.
                                            n_2 target = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.SET_PROPERTY, 3, args, 0));
                                            n_2 property = context.evaluate((n_2) args.get(1));
                                            result = context.evaluate((n_2) args.get(2));
                                            if (target == n_2.f || target == n_2.g) {
                                                String s = String.format("Can't set property %s of %s", property.d(), target.d());
                                                throw new IllegalStateException(s);
                                            }
                                            if (target instanceof d_2 && property instanceof g_2) {
                                                ((d_2) target).F(property.a().intValue(), result);
                                                return result;
                                            }
                                            if (target instanceof j_2) {
                                                ((j_2) target).t(property.d(), result);
                                            }
                                            return result;
                                        }
                                        // Null literal: rejects arguments and returns the shared
                                        // n_2.g, which property writes refuse as a target.
                                        util.InterpreterUtils.checkArgCount(w_2.NULL.name(), 0, args);
                                        return n_2.g;
                                    }
                                    // Variable read: the single argument is evaluated to a name,
                                    // which must be a q_2, and looked up in the context.
                                    n_2 varName = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.GET, 1, args, 0));
                                    if (!(varName instanceof q_2)) {
                                        String s = String.format("Expected string for get var. got %s", varName.getClass().getCanonicalName());
                                        throw new IllegalArgumentException(s);
                                    }
                                    return context.lookup(varName.d());
                                }
                                // Expression list: evaluates every argument in order and returns
                                // the last value. An f_2 anywhere in the list raises
                                // IllegalStateException, so control values cannot pass through it.
                                util.InterpreterUtils.checkMinArgCount(w_2.EXPRESSION_LIST.name(), 1, args);
                                result = n_2.f;
                                for (; index < args.size(); index++) {
                                    result = context.evaluate((n_2) args.get(index));
                                    if (result instanceof f_2) {
                                        throw new IllegalStateException("ControlValue cannot be in an expression list");
                                    }
                                }
                                break;
                            }
                            // Const takes at least two arguments, in name and value pairs. Each
                            // name must evaluate to a q_2; its value is evaluated and declared,
                            // and the name is then recorded as TRUE in the context's constants
                            // map. Pairs before a failing one stay declared.
                            util.InterpreterUtils.checkMinArgCount(w_2.CONST.name(), 2, args);
                            if (args.size() % 2 != 0) {
                                String s = String.format("CONST requires an even number of arguments, found %s", args.size());
                                throw new IllegalArgumentException(s);
                            }
                            for (; index < args.size() - 1; index += 2) {
                                n_2 constName = context.evaluate((n_2) args.get(index));
                                if (!(constName instanceof q_2)) {
                                    String s = String.format("Expected string for const name. got %s", constName.getClass().getCanonicalName());
                                    throw new IllegalArgumentException(s);
                                }
                                String s = constName.d();
                                context.declare(s, context.evaluate((n_2) args.get(index + 1)));
                                ((Map) context.constants).put(s, Boolean.TRUE);
                            }
                            return n_2.f;
                        }
                        // Assignment: the target name must evaluate to a q_2 that is already
                        // defined in the context, so assignment never creates a variable. The
                        // value is evaluated only after both checks, then assigned and returned.
                        n_2 varName = context.evaluate((n_2) android.support.v4.media.c_2.f(w_2.ASSIGN, 2, args, 0));
                        if (!(varName instanceof q_2)) {
                            String s = String.format("Expected string for assign var. got %s", varName.getClass().getCanonicalName());
                            throw new IllegalArgumentException(s);
                        }
                        if (!context.isDefined(varName.d())) {
                            String s = String.format("Attempting to assign undefined value %s", varName.d());
                            throw new IllegalArgumentException(s);
                        }
                        outcome = context.evaluate((n_2) args.get(1));
                        context.assign(varName.d(), outcome);
                        result = outcome;
                        return result;
                    }
            }
            // Shared exit for the cases that set result and break out of the kind switch instead
            // of returning directly.
            return result;
        }
        // Anything other than a command node is already a value and is returned as is.
        return value;
    }

    // Reads a Gservices value through the cached content provider lookup.
    public final Object v() {
        // Expects an instance built with tag 21 in x: b is the loader, whose own b is the Context,
        // and c is the key. A key seen before is answered from the static cache on h3_2, including
        // a cached null, and only a miss queries the content provider. A version token guards the
        // cache: every reset replaces it, and a query result is stored only if the token read
        // before the query is still current.
        n3_2 loader = (n3_2) this.b;
        String key = (String) this.c;
        ContentResolver contentResolver = ((Context) loader.b).getContentResolver();
        Uri uri = h3_2.a;
        Object version;
        String s;
        synchronized (h3_2.class) {
            // First use creates the cache map with 16 initial slots and load factor 1.0 and a
            // fresh token, and registers a g3_2 observer on the provider URI with descendants
            // included. Later calls clear all five caches and replace the token when the d flag is
            // set; getAndSet(false) consumes the flag, so one set causes one reset.
            if (h3_2.e == null) {
                h3_2.d.set(false);
                h3_2.e = new HashMap<>(16, 1.0F);
                h3_2.j = new Object();
                contentResolver.registerContentObserver(h3_2.a, true, new g3_2(0));
            } else if (h3_2.d.getAndSet(false)) {
                h3_2.e.clear();
                h3_2.f.clear();
                h3_2.g.clear();
                h3_2.h.clear();
                h3_2.i.clear();
                h3_2.j = new Object();
            }
            version = h3_2.j;
            // containsKey is used rather than a null check on get, so a key cached as absent
            // returns null without another query.
            boolean containsKey = h3_2.e.containsKey(key);
            s = null;
            if (containsKey) {
                String cached = (String) h3_2.e.get(key);
                if (cached != null) {
                    s = cached;
                }
                return s;
            }
            int length = h3_2.k.length;
        }
        // The query runs outside the class lock, so other threads can use or reset the cache
        // meanwhile. The key is passed as the selection argument.
        Cursor cursor = contentResolver.query(h3_2.a, null, null, new String[]{key}, null);
        if (cursor != null) {
            String string;
            read: {
                try {
                    // Only column 1 of the first row is used. An empty cursor caches null for the
                    // key when the token is unchanged, and the cursor is closed in finally on both
                    // paths.
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(1);
                        break read;
                    }
                    synchronized (h3_2.class) {
                        if (version == h3_2.j) {
                            h3_2.e.put(key, null);
                        }
                    }
                } finally {
                    cursor.close();
                }
                return s;
            }
            if (string != null && string.equals(null)) {
                string = null;
            }
            // A result from a query that began before a reset is still returned to the caller but
            // is not written into the new cache, because the token no longer matches.
            synchronized (h3_2.class) {
                if (version == h3_2.j) {
                    h3_2.e.put(key, string);
                }
                if (string != null) {
                    s = string;
                }
            }
        }
        return s;
    }

    /**
     * Registers one handler under the string form of every command it lists. A name already in the
     * map is replaced, so among handlers claiming the same command, the last one registered wins.
     * b must be a Map, as the tag 19 constructor sets it.
     */
    public final void w(s_2 handler) {
        for (w_2 command : (ArrayList<w_2>) handler.a) {
            String s = command.zzb().toString();
            ((Map) b).put(s, handler);
        }
    }

    // Returns null while the user is still locked (direct boot).
    public final String x(String name) {
        // Reads name through v() only after confirming the user is unlocked. The unlock result is
        // kept in the static i3_2.b once true, so later calls skip the UserManager query, while a
        // locked result is checked again on every call. Read failures are logged and mapped to
        // null, and a null Context in b also gives null.
        Context context = (Context) this.b;
        if (context != null) {
            boolean unlocked = i3_2.b;
            int directBoot = 0;
            checkUnlock: {
                if (!unlocked) {
                    int userUnlocked;
                    synchronized (i3_2.class) {
                        if (i3_2.b) {
                            break checkUnlock;
                        }
                        // Makes up to two attempts. A NullPointerException from UserManager drops
                        // the cached manager so the next attempt fetches it again, and after two
                        // failures the user is treated as locked for this call.
                        int attempt = 1;
                        while (true) {
                            if (attempt <= 2) {
                                if (i3_2.a == null) {
                                    i3_2.a = context.getSystemService(UserManager.class);
                                }
                                UserManager userManager = i3_2.a;
                                // A missing UserManager service counts as unlocked, and so does a
                                // user that is not running, so only a running, locked user blocks
                                // the read.
                                if (userManager == null) {
                                    userUnlocked = 1;
                                    break;
                                }
                                try {
                                    if (userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                        userUnlocked = 1;
                                    } else {
                                        userUnlocked = 0;
                                    }
                                } catch (NullPointerException e1) {
                                    Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e1);
                                    i3_2.a = null;
                                    attempt++;
                                    continue;
                                }
                            } else {
                                userUnlocked = 0;
                            }
                            // After a successful unlock check the cached UserManager is released;
                            // the flag set below means later calls never query it again.
                            if (userUnlocked != 0) {
                                i3_2.a = null;
                            }
                            break;
                        }
                        if (userUnlocked != 0) {
                            i3_2.b = true;
                        }
                    }
                    if (userUnlocked == 0) {
                        directBoot = 1;
                    }
                }
            }
            if (directBoot == 0) {
                RuntimeException failure;
                try {
                    // A tag 21 holder pairs this loader with the name for v(). If the first read
                    // throws SecurityException, it is retried once with the calling identity
                    // cleared, and the identity is restored in finally even if the retry throws.
                    n3_2 holder = new n3_2(this, 21, name);
                    Object result = holder;
                    try {
                        result = holder.v();
                    } catch (SecurityException e2) {
                        long clearCallingIdentity = Binder.clearCallingIdentity();
                        try {
                            result = holder.v();
                        } finally {
                            Binder.restoreCallingIdentity(clearCallingIdentity);
                        }
                    }
                    return (String) result;
                } catch (IllegalStateException e2) {
                    failure = e2;
                } catch (SecurityException e2) {
                    failure = e2;
                } catch (NullPointerException e2) {
                    failure = e2;
                }
                Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(name)), failure);
                return null;
            }
        }
        return null;
    }

    // Tag 19 builds the table of command handlers.
    public n3_2(int tag, android.support.v4.media.c_2 marker) {
        // The marker is not read; only the tag matters. Tag 10 creates an ArrayList in b and a
        // LinkedHashSet in c for f and r, and tag 13 sets b to "" and c to a new list. Tags 11 and
        // 12 leave both fields null, and every other tag except 19 sets them to null explicitly.
        a = tag;
        if (tag != 19) {
            switch (tag) {
                case 10:
                    b = new ArrayList<>();
                    c = new LinkedHashSet<>();
                    return;
                case 11:
                    return;
                case 12:
                    return;
                case 13:
                    b = "";
                    c = new ArrayList<>();
                    return;
                default:
                    b = null;
                    c = null;
                    return;
            }
        }
        // Handlers are registered in order through w, so a later handler listing an already
        // registered command replaces the earlier entry. The handler in c stays outside the map as
        // the fallback for unknown names.
        b = new HashMap<>();
        c = new s_2(6);
        w(new s_2(0));
        w(new s_2(1));
        w(new s_2(2));
        w(new s_2(3));
        w(new s_2(4));
        w(new s_2(5));
        w(new s_2(7));
    }

    /**
     * Sets only the tag; b and c stay null and the marker is not read.
     */
    public n3_2(int tag, m3_2 marker) {
        a = tag;
    }

    /**
     * Accepts a binder for either of two messenger interfaces and stores exactly one wrapper: a
     * Messenger in b for android.os.IMessenger, or a MessengerCompat in c for the compat
     * descriptor, with the other field null. Any other descriptor is logged and rejected with
     * RemoteException.
     */
    public n3_2(IBinder binder) {
        try {
            a = 14;
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            if ("android.os.IMessenger".equals(interfaceDescriptor)) {
                b = new Messenger(binder);
                c = null;
            } else {
                if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                    String message = String.valueOf(interfaceDescriptor);
                    // Both branches of the ternary give the same text, and a null descriptor
                    // prints as "null".
                    Log.w("MessengerIpcClient", message.length() != 0 ? "Invalid interface descriptor: ".concat(message) : new String("Invalid interface descriptor: "));
                    throw new RemoteException();
                }
                c = new messaging.MessengerCompat(binder);
                b = null;
            }
        } catch (Throwable undeclared) {
            // getInterfaceDescriptor and the explicit RemoteException are checked exceptions that
            // the constructor does not declare. rethrow passes the original throwable on unchanged
            // instead of wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Tag 16, for t(): c keeps the holder through which t reaches the sender, and b keeps the
     * dialog that t dismisses.
     */
    public n3_2(android.support.v4.media.h_2 holder, AlertDialog dialog) {
        a = 16;
        c = holder;
        b = dialog;
    }

    /**
     * Tag 4: b keeps the root coordinates after the null check, and c starts an empty tracker tree
     * that c() grows and e() dispatches through.
     */
    public n3_2(layout.LayoutCoordinates coordinates) {
        a = 4;
        app.coroutine.Intrinsics.checkParameterNotNull(coordinates, "rootCoordinates");
        this.b = coordinates;
        c = new pointer.Tracker();
    }

    /**
     * General-purpose constructor: the first argument goes to b and the last to c. The tag 20 loop
     * bindings and the tag 21 content-provider reads in this class are built through it.
     */
    public n3_2(Object target, int tag, Object other) {
        a = tag;
        b = target;
        c = other;
    }

    /**
     * Fills the same fields as the constructor above with the argument order reversed: the first
     * argument goes to c and the second to b.
     */
    public n3_2(Object other, Object target, int tag) {
        a = tag;
        c = other;
        b = target;
    }

    /**
     * Tag 17 runs i3_2.B(context) first, then stores the Resources and the package that owns one
     * of the app's string resources, for i(). Any other tag stores the context in b and registers
     * a new g3_2 observer in c on h3_2's URI with descendants included; y() later unregisters the
     * observer of the static d.
     */
    public n3_2(Context context, int tag) {
        a = tag;
        if (tag != 17) {
            this.b = context;
            c = new g3_2();
            context.getContentResolver().registerContentObserver(h3_2.a, true, (ContentObserver) c);
            return;
        }
        i3_2.B(context);
        Resources resources = context.getResources();
        this.b = resources;
        c = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Tag 5 keeps the list in b and the scope in c.
     */
    public n3_2(collection.NodeList list, compose.Scope scope) {
        a = 5;
        this.b = list;
        this.c = scope;
    }

    /**
     * Rejects primitive classes that the key manager does not list, but lets Void through; s()
     * refuses Void later.
     */
    public n3_2(keys.KeyManager keyManager, Class cls) {
        a = 25;
        if (!((Map) keyManager.primitives).keySet().contains(cls) && !Void.class.equals(cls)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), cls.getName()));
        }
        this.b = keyManager;
        this.c = cls;
    }

    /**
     * Tag 26: a null name selects the application's default shared preferences, and any other name
     * opens the named file with mode 0 (private). Both come from the application context.
     */
    public n3_2(Context context, String prefKey, String name) {
        a = 26;
        this.c = prefKey;
        Context applicationContext = context.getApplicationContext();
        if (name == null) {
            b = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        } else {
            b = applicationContext.getSharedPreferences(name, 0);
        }
    }

    /**
     * Tag 2: b keeps the EditText, and c keeps a binding whose helper h, k and o use.
     */
    public n3_2(EditText editText) {
        a = 2;
        this.b = editText;
        c = new binding.EditorBinding(editText);
    }

    /**
     * Tag 7 from two parallel lists: b gets the integers and c the floats at the same indexes.
     * list1 must be at least as long as list, and a null element fails unboxing with
     * NullPointerException.
     */
    public n3_2(ArrayList list, ArrayList list1) {
        a = 7;
        int size = list.size();
        b = new int[size];
        c = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) b)[i] = (Integer) list.get(i);
            ((float[]) c)[i] = (Float) list1.get(i);
        }
    }

    /**
     * Tag 7 with two values, paired with 0 and 1 in c.
     */
    public n3_2(int start, int end) {
        a = 7;
        b = new int[]{start, end};
        c = new float[]{0.0F, 1.0F};
    }

    /**
     * Tag 8 converts both platform bounds once, and toString prints the converted pair.
     */
    public n3_2(WindowInsetsAnimation.Bounds bounds) {
        a = 8;
        b = insets.Bound.from(bounds.getLowerBound());
        c = insets.Bound.from(bounds.getUpperBound());
    }

    /**
     * Tag 7 with three values, paired with 0, 0.5 and 1, so the middle value sits halfway.
     */
    public n3_2(int start, int middle, int end) {
        a = 7;
        b = new int[]{start, middle, end};
        c = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * The marker is ignored and only selects this overload; the serialization step in n() calls it
     * with a null marker.
     */
    public n3_2(int size, Object marker) {
        this(size);
    }

    public n3_2(int size) {
        // Tag 27: c owns a byte array of exactly size bytes, and b is an output writer built over
        // that same array with the same length.
        a = 27;
        byte[] bytes = new byte[size];
        c = bytes;
        b = new com.google.crypto.tink.shaded.protobuf.n_2(bytes, size);
    }

    /**
     * Tag 1: b wraps the binder in a Messenger, and c keeps the extras.
     */
    public n3_2(IBinder binder, Bundle extras) {
        a = 1;
        b = new Messenger(binder);
        this.c = extras;
    }

    /**
     * Runs under the class lock. The observer is unregistered only when both the context and the
     * observer are present, and d is cleared in every case, even when there was nothing to
     * unregister.
     */
    public static synchronized void y() {
        n3_2 holder = n3_2.d;
        if (holder != null) {
            Context context = (Context) holder.b;
            if (context != null && (ContentObserver) holder.c != null) {
                context.getContentResolver().unregisterContentObserver((ContentObserver) n3_2.d.c);
            }
        }
        n3_2.d = null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
        // itself. The RuntimeException return type lets callers write throw rethrow(...), so the
        // statement counts as ending the path.
        throw (T) thrown;
    }
}
