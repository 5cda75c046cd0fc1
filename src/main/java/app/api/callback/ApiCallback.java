/*
 * Turns the outcome of one Retrofit call into a single invocation of a Kotlin Function1, with the
 * shape of the result chosen by the integer kind fixed at construction. Retrofit calls onResponse
 * for every HTTP answer, whatever its status, and onFailure when the call ends without a response;
 * both switch on kind. onResponse decides success from the status code and passes the body or a
 * value derived from it. Otherwise it either parses the error body with Gson or copies lastError,
 * inherited from BaseCallback, into a new Error. onFailure passes the Throwable and the
 * BookingRequest's context to the inherited handleFailure (except for kind 14) and then reports an
 * Error built from lastError, while exceptions raised inside onResponse reach Retrofit unwrapped
 * through rethrowUnchecked.
 */
package app.api.callback;

import java.util.Objects;

import jp.elvorio.emot.R;
import jp.elvorio.maasjapan.model.Error;
import jp.elvorio.maasjapan.model.adjust.Adjust;
import jp.elvorio.maasjapan.model.contact.Contact;
import jp.elvorio.maasjapan.model.demand.Token;
import jp.elvorio.maasjapan.model.news.News;
import jp.elvorio.maasjapan.model.notification.Notification;
import jp.elvorio.maasjapan.model.notification.NotificationPlace;
import jp.elvorio.maasjapan.model.popup.LatestVersion;
import jp.elvorio.maasjapan.model.popup.Popup;
import jp.elvorio.maasjapan.model.search.history.SearchHistoryModel;
import jp.elvorio.maasjapan.model.search.point.detail.PointDetailModel;
import jp.elvorio.maasjapan.model.search.point.detail.PointDetailResultSet;
import jp.elvorio.maasjapan.model.search.ticket.SearchWordModel;
import jp.elvorio.maasjapan.model.user.Profile;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import logging.LoggerHolder;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapts one Retrofit call to a Function1, and kind decides what the callback receives. Kind
 * 0 and any unlisted value deliver null on success and an Error otherwise. Kinds 11 and 12 deliver
 * a String. Every other kind delivers the body on success and, on error, a model of its own type
 * that carries only an Error: 1 Adjust, 2 LatestVersion, 3 Contact, 4 Token, 5 SearchWordModel, 6
 * News, 7 Notification, 8 NotificationPlace, 9 PointDetailResultSet, 10 Popup, 13
 * SearchHistoryModel, 14 Profile. A caller must pass the kind whose result type it expects.
 */
public final class ApiCallback<T> extends BaseCallback<T> {
    /**
     * Receives the one result of whichever branch runs. The runtime type of its argument depends
     * on kind and on the outcome, so the receiving lambda has to cast to the type listed for its
     * kind.
     */
    public final Function1 callback;
    /**
     * Supplies the context that onFailure hands to handleFailure and that kind 14 uses to load a
     * string resource. It is dereferenced on those paths, so it must be non-null whenever they can
     * run.
     */
    public final BookingRequest source;
    /**
     * Selects the branch in both callbacks. Values other than 0 to 14 fall to the default branch,
     * which behaves exactly like kind 0.
     */
    public final int kind;

    /**
     * Stores the three arguments without any check; nothing is done with them until Retrofit calls
     * back.
     */
    public ApiCallback(Function1 resultCallback, BookingRequest source, int kind) {
        super();
        this.kind = kind;
        this.callback = resultCallback;
        this.source = source;
    }

    /**
     * Each branch checks response.code() itself because error statuses arrive here too. Two
     * success ranges are used: kinds 0, 5, 9, 13 and the default accept 200 through 399, and all
     * other kinds accept 200 through 299. For example, a 304 counts as success for kind 5 but
     * takes the error path for kind 1.
     */
    @Override
    public void onResponse(Call call, Response response) {
        // Any Throwable from a branch is caught once here and rethrown as it is. Examples are an
        // IOException from reading the error body, a NullPointerException from requireNonNull, or
        // a Gson parse exception.
        try {
            boolean status = false;
            switch (kind) {
                case 0:
                    Logger logger = LoggerHolder.logger;
                    Object[] objArr = new Object[0];
                    response.code();
                    int code = response.code();
                    // On success the body is only logged, because for this kind the callback
                    // receives null to signal success.
                    status = 200 <= code && code < 400;
                    if (status) {
                        Object body = response.body();
                        Objects.toString(body);
                        Logger.logResponse();
                        callback.invoke(null);
                    } else {
                        Gson serializer = new Gson();
                        ResponseBody errorBody = response.errorBody();
                        String errorMessage = null;
                        if (errorBody != null) {
                            // The error body is read as text once, since an OkHttp response body
                            // can be consumed only a single time.
                            errorMessage = errorBody.string();
                        }
                        // Gson returns null for null or empty input, so a response without an
                        // error body passes null to the callback here. JSON that cannot be mapped
                        // to Error throws and leaves through the outer catch.
                        Error error = (Error) serializer.fromJson(errorMessage, Error.class);
                        String.valueOf(error);
                        Logger.logResponse();
                        callback.invoke(error);
                    }
                    break;
                case 1:
                    Logger logger2 = LoggerHolder.logger;
                    Object[] objArr4 = new Object[0];
                    response.code();
                    int code2 = response.code();
                    status = 200 <= code2 && code2 < 300;
                    if (status) {
                        Object body2 = response.body();
                        // A success response with no body, such as a 204, makes requireNonNull
                        // throw before the callback runs, so the callback is not invoked in that
                        // case.
                        Objects.requireNonNull(body2);
                        // The callback runs before the body is logged, so an exception thrown by
                        // the callback skips the success log.
                        callback.invoke(body2);
                        Object loggedBody2 = response.body();
                        Objects.requireNonNull(loggedBody2);
                        String.valueOf(loggedBody2);
                        Logger.logResponse();
                    } else {
                        Gson serializer2 = new Gson();
                        ResponseBody errorBody2 = response.errorBody();
                        String errorMessage2 = errorBody2 == null ? null : errorBody2.string();
                        Error error2 = (Error) serializer2.fromJson(errorMessage2, Error.class);
                        String.valueOf(error2);
                        Logger.logResponse();
                        // The parsed Error is wrapped in an Adjust whose other constructor
                        // arguments are null, so the callback gets the same type on both paths.
                        callback.invoke(new Adjust(null, null, error2));
                    }
                    break;
                case 2:
                    Logger logger3 = LoggerHolder.logger;
                    Object[] objArr7 = new Object[0];
                    response.code();
                    int code3 = response.code();
                    status = 200 <= code3 && code3 < 300;
                    if (status) {
                        Object body3 = response.body();
                        Objects.requireNonNull(body3);
                        callback.invoke(body3);
                        Object loggedBody3 = response.body();
                        Objects.requireNonNull(loggedBody3);
                        String.valueOf(loggedBody3);
                        Logger.logResponse();
                    } else {
                        // This kind does not read the error body. It copies code and message from
                        // lastError as it stands when the response arrives, and each part is null
                        // while lastError is null.
                        Objects.toString(lastError);
                        Logger.logResponse();
                        Error error3 = lastError;
                        String errorCode3 = error3 == null ? null : error3.getCode();
                        Error messageSource3 = lastError;
                        String errorText3 = messageSource3 == null ? null : messageSource3.getMessage();
                        // A fresh Error is built from those two parts instead of passing the
                        // lastError object itself.
                        Error error4 = new Error(errorCode3, errorText3);
                        callback.invoke(new LatestVersion(null, null, error4));
                    }
                    break;
                case 3:
                    Logger logger4 = LoggerHolder.logger;
                    Object[] objArr10 = new Object[0];
                    response.code();
                    int code4 = response.code();
                    // Same success range and null-checked body as kind 1; only the wrapper type on
                    // the error path differs.
                    status = 200 <= code4 && code4 < 300;
                    if (status) {
                        Object body4 = response.body();
                        Objects.requireNonNull(body4);
                        callback.invoke(body4);
                        Object loggedBody4 = response.body();
                        Objects.requireNonNull(loggedBody4);
                        String.valueOf(loggedBody4);
                        Logger.logResponse();
                    } else {
                        Gson serializer3 = new Gson();
                        ResponseBody errorBody3 = response.errorBody();
                        String errorMessage4 = errorBody3 == null ? null : errorBody3.string();
                        Error error5 = (Error) serializer3.fromJson(errorMessage4, Error.class);
                        String.valueOf(error5);
                        Logger.logResponse();
                        // Contact carries only the parsed Error, with both other arguments null.
                        callback.invoke(new Contact(null, null, error5));
                    }
                    break;
                case 4:
                    Logger logger5 = LoggerHolder.logger;
                    Object[] objArr13 = new Object[0];
                    response.code();
                    int code5 = response.code();
                    status = 200 <= code5 && code5 < 300;
                    if (status) {
                        Object body5 = response.body();
                        Objects.requireNonNull(body5);
                        callback.invoke(body5);
                        Object loggedBody5 = response.body();
                        Objects.requireNonNull(loggedBody5);
                        String.valueOf(loggedBody5);
                        Logger.logResponse();
                    } else {
                        Gson serializer4 = new Gson();
                        ResponseBody errorBody4 = response.errorBody();
                        String errorMessage5 = errorBody4 == null ? null : errorBody4.string();
                        Error error6 = (Error) serializer4.fromJson(errorMessage5, Error.class);
                        String.valueOf(error6);
                        Logger.logResponse();
                        // Token follows the same pattern: two null arguments and the parsed Error
                        // last.
                        callback.invoke(new Token(null, null, error6));
                    }
                    break;
                case 5:
                    Logger logger6 = LoggerHolder.logger;
                    Object[] objArr16 = new Object[0];
                    response.code();
                    int code6 = response.code();
                    // This kind accepts 200 through 399 and passes the body without a null check,
                    // so an empty success body reaches the callback as null instead of throwing.
                    status = 200 <= code6 && code6 < 400;
                    if (status) {
                        Object body6 = response.body();
                        Objects.toString(body6);
                        Logger.logResponse();
                        callback.invoke(response.body());
                    } else {
                        Gson serializer5 = new Gson();
                        ResponseBody errorBody5 = response.errorBody();
                        String errorMessage6 = errorBody5 == null ? null : errorBody5.string();
                        Error error7 = (Error) serializer5.fromJson(errorMessage6, Error.class);
                        String.valueOf(error7);
                        Logger.logResponse();
                        // SearchWordModel takes a single null argument before the Error.
                        SearchWordModel nullError = new SearchWordModel(null, error7);
                        callback.invoke(nullError);
                    }
                    break;
                case 6:
                    Logger logger7 = LoggerHolder.logger;
                    Object[] objArr19 = new Object[0];
                    response.code();
                    int code7 = response.code();
                    status = 200 <= code7 && code7 < 300;
                    if (status) {
                        Object body7 = response.body();
                        Objects.requireNonNull(body7);
                        callback.invoke(body7);
                        Object loggedBody7 = response.body();
                        Objects.requireNonNull(loggedBody7);
                        String.valueOf(loggedBody7);
                        Logger.logResponse();
                    } else {
                        Gson serializer6 = new Gson();
                        ResponseBody errorBody6 = response.errorBody();
                        String errorMessage7 = errorBody6 == null ? null : errorBody6.string();
                        Error error8 = (Error) serializer6.fromJson(errorMessage7, Error.class);
                        String.valueOf(error8);
                        Logger.logResponse();
                        // News wraps the parsed Error the same way as Adjust and Contact.
                        callback.invoke(new News(null, null, error8));
                    }
                    break;
                case 7:
                    Logger logger8 = LoggerHolder.logger;
                    Object[] objArr22 = new Object[0];
                    response.code();
                    int code8 = response.code();
                    status = 200 <= code8 && code8 < 300;
                    if (status) {
                        Object body8 = response.body();
                        Objects.requireNonNull(body8);
                        callback.invoke(body8);
                        Object loggedBody8 = response.body();
                        Objects.requireNonNull(loggedBody8);
                        String.valueOf(loggedBody8);
                        Logger.logResponse();
                    } else {
                        // Same lastError copy as kind 2 instead of parsing the error body.
                        Objects.toString(lastError);
                        Logger.logResponse();
                        Error codeSource8 = lastError;
                        String errorCode8 = codeSource8 == null ? null : codeSource8.getCode();
                        Error messageSource8 = lastError;
                        String errorText8 = messageSource8 == null ? null : messageSource8.getMessage();
                        Error error9 = new Error(errorCode8, errorText8);
                        // Notification takes five null arguments before the Error.
                        callback.invoke(new Notification(null, null, null, null, null, error9));
                    }
                    break;
                case 8:
                    Logger logger9 = LoggerHolder.logger;
                    Object[] objArr24 = new Object[0];
                    response.code();
                    int code9 = response.code();
                    status = 200 <= code9 && code9 < 300;
                    if (status) {
                        Object body9 = response.body();
                        Objects.requireNonNull(body9);
                        callback.invoke(body9);
                        Object loggedBody9 = response.body();
                        Objects.requireNonNull(loggedBody9);
                        String.valueOf(loggedBody9);
                        Logger.logResponse();
                    } else {
                        // Also built from lastError; the error body of the response is left
                        // unread.
                        Objects.toString(lastError);
                        Logger.logResponse();
                        Error codeSource9 = lastError;
                        String errorCode9 = codeSource9 == null ? null : codeSource9.getCode();
                        Error messageSource9 = lastError;
                        String errorText9 = messageSource9 == null ? null : messageSource9.getMessage();
                        Error error10 = new Error(errorCode9, errorText9);
                        // NotificationPlace takes three null arguments before the Error.
                        callback.invoke(new NotificationPlace(null, null, null, error10));
                    }
                    break;
                case 9:
                    Logger logger10 = LoggerHolder.logger;
                    Object[] objArr26 = new Object[0];
                    response.code();
                    int code10 = response.code();
                    status = 200 <= code10 && code10 < 400;
                    if (status) {
                        Object body10 = response.body();
                        Objects.toString(body10);
                        Logger.logResponse();
                        // The callback receives the inner result set, not the PointDetailModel,
                        // and a null body yields null instead of an exception. The cast throws
                        // ClassCastException if the call's body is of another type.
                        PointDetailModel model = (PointDetailModel) response.body();
                        callback.invoke(model != null ? model.getResultSet() : null);
                    } else {
                        Gson serializer7 = new Gson();
                        ResponseBody errorBody7 = response.errorBody();
                        String errorMessage10 = errorBody7 == null ? null : errorBody7.string();
                        Error error11 = (Error) serializer7.fromJson(errorMessage10, Error.class);
                        String.valueOf(error11);
                        Logger.logResponse();
                        // The error path also delivers a PointDetailResultSet, which matches the
                        // success type after unwrapping.
                        callback.invoke(new PointDetailResultSet(null, null, null, error11));
                    }
                    break;
                case 10:
                    Logger logger11 = LoggerHolder.logger;
                    Object[] objArr29 = new Object[0];
                    response.code();
                    int code11 = response.code();
                    status = 200 <= code11 && code11 < 300;
                    if (status) {
                        Object body11 = response.body();
                        Objects.requireNonNull(body11);
                        callback.invoke(body11);
                        Object loggedBody11 = response.body();
                        Objects.requireNonNull(loggedBody11);
                        String.valueOf(loggedBody11);
                        Logger.logResponse();
                    } else {
                        // Error built from lastError, as for kinds 2, 7 and 8.
                        Objects.toString(lastError);
                        Logger.logResponse();
                        Error codeSource11 = lastError;
                        String errorCode11 = codeSource11 == null ? null : codeSource11.getCode();
                        Error messageSource11 = lastError;
                        String errorText11 = messageSource11 == null ? null : messageSource11.getMessage();
                        Error error12 = new Error(errorCode11, errorText11);
                        callback.invoke(new Popup(null, null, error12));
                    }
                    break;
                case 11:
                    Logger logger12 = LoggerHolder.logger;
                    Object[] objArr31 = new Object[0];
                    response.code();
                    int code12 = response.code();
                    status = 200 <= code12 && code12 < 300;
                    if (status) {
                        Object body12 = response.body();
                        // String.valueOf uses the body's toString, and a null body becomes the
                        // text null. Nothing is logged on this path.
                        String bodyText12 = String.valueOf(body12);
                        callback.invoke(bodyText12);
                    } else {
                        // Every error status is reported as an empty string with no Error
                        // attached, so neither the status code nor the error body is passed on.
                        Object emptyResult12 = "";
                        callback.invoke(emptyResult12);
                    }
                    break;
                // Behaves the same as kind 11 in both callbacks.
                case 12:
                    Logger logger13 = LoggerHolder.logger;
                    Object[] objArr32 = new Object[0];
                    response.code();
                    int code13 = response.code();
                    status = 200 <= code13 && code13 < 300;
                    if (status) {
                        Object body13 = response.body();
                        String bodyText13 = String.valueOf(body13);
                        callback.invoke(bodyText13);
                    } else {
                        Object emptyResult13 = "";
                        callback.invoke(emptyResult13);
                    }
                    break;
                case 13:
                    Logger logger14 = LoggerHolder.logger;
                    Object[] objArr33 = new Object[0];
                    response.code();
                    int code14 = response.code();
                    // Accepts 200 through 399 and passes the body unchecked, as kind 5 does.
                    status = 200 <= code14 && code14 < 400;
                    if (status) {
                        Object body14 = response.body();
                        Objects.toString(body14);
                        Logger.logResponse();
                        callback.invoke(response.body());
                    } else {
                        Gson serializer8 = new Gson();
                        ResponseBody errorBody8 = response.errorBody();
                        String errorMessage14 = errorBody8 == null ? null : errorBody8.string();
                        Error error13 = (Error) serializer8.fromJson(errorMessage14, Error.class);
                        String.valueOf(error13);
                        Logger.logResponse();
                        // SearchHistoryModel takes three null arguments before the Error.
                        callback.invoke(new SearchHistoryModel(null, null, null, error13));
                    }
                    break;
                case 14:
                    Logger logger15 = LoggerHolder.logger;
                    Object[] objArr34 = new Object[0];
                    response.code();
                    int code15 = response.code();
                    // Unlike kinds 1 to 4, the body is logged before the null check, so a missing
                    // body is still logged and then throws.
                    status = 200 <= code15 && code15 < 300;
                    if (status) {
                        Object body15 = response.body();
                        Objects.toString(body15);
                        Logger.logResponse();
                        Object profileBody = response.body();
                        Objects.requireNonNull(profileBody);
                        callback.invoke(profileBody);
                    } else {
                        // This inner try catches only JsonParseException, which also covers Gson's
                        // JsonSyntaxException. Malformed error JSON therefore gets a fallback
                        // message, while an IOException from reading the body still goes to the
                        // outer catch.
                        try {
                            Gson serializer9 = new Gson();
                            ResponseBody errorBody9 = response.errorBody();
                            String errorMessage15 = errorBody9 == null ? null : errorBody9.string();
                            // When there is no error body, fromJson yields null, and the Profile
                            // then carries a null Error.
                            Error error14 = (Error) serializer9.fromJson(errorMessage15, Error.class);
                            String.valueOf(error14);
                            Logger.logResponse();
                            callback.invoke(new Profile(null, error14));
                        } catch (JsonParseException unused) {
                            BookingRequest request = source;
                            // The fallback uses the get_failed string from source's context as the
                            // message and an empty string as the code.
                            String string = request.context.getString(R.string.get_failed);
                            Error error15 = new Error("", string);
                            callback.invoke(new Profile(null, error15));
                        }
                    }
                    break;
                // Same behaviour as kind 0: null on success and the parsed Error otherwise, with
                // success at 200 through 399.
                default:
                    Logger logger16 = LoggerHolder.logger;
                    Object[] objArr35 = new Object[0];
                    response.code();
                    int code16 = response.code();
                    status = 200 <= code16 && code16 < 400;
                    if (status) {
                        Object body16 = response.body();
                        Objects.toString(body16);
                        Logger.logResponse();
                        callback.invoke(null);
                    } else {
                        Gson serializer10 = new Gson();
                        ResponseBody errorBody10 = response.errorBody();
                        String errorMessage16 = null;
                        if (errorBody10 != null) {
                            errorMessage16 = errorBody10.string();
                        }
                        Error error16 = (Error) serializer10.fromJson(errorMessage16, Error.class);
                        String.valueOf(error16);
                        Logger.logResponse();
                        callback.invoke(error16);
                    }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies Java's reachability rules. rethrowUnchecked never
            // returns; it throws the caught Throwable itself.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Called when the call produced no response, for example on a network error or cancellation.
     * Each branch reports an Error built from lastError's code and message, each null when
     * lastError is null, in the same wrapper type the error path of onResponse uses. The Throwable
     * itself is never passed to the callback.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                // handleFailure runs before lastError is read, so the Error reflects lastError as
                // that call leaves it.
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr0 = new Object[0];
                Logger.logFailure(objArr0);
                // Unlike onResponse, this path never passes null for kind 0: a new Error is always
                // created, possibly with a null code and message.
                Error error0 = new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null);
                callback.invoke(error0);
                break;
            case 1:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr6 = new Object[0];
                Logger.logFailure(objArr6);
                // The Adjust carries the copied Error, and its other two arguments are null.
                Adjust adjust = new Adjust(null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(adjust);
                break;
            case 2:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr9 = new Object[0];
                Logger.logFailure(objArr9);
                Error error6 = new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null);
                LatestVersion latestVersion = new LatestVersion(null, null, error6);
                callback.invoke(latestVersion);
                break;
            case 3:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr3 = new Object[0];
                Logger.logFailure(objArr3);
                // Contact, Token and News below follow the same pattern, differing only in the
                // wrapper type.
                Contact contact = new Contact(null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(contact);
                break;
            case 4:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr4 = new Object[0];
                Logger.logFailure(objArr4);
                Token token = new Token(null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(token);
                break;
            case 5:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr5 = new Object[0];
                Logger.logFailure(objArr5);
                callback.invoke(new SearchWordModel(null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null)));
                break;
            case 6:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr10 = new Object[0];
                Logger.logFailure(objArr10);
                News news = new News(null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(news);
                break;
            case 7:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr11 = new Object[0];
                Logger.logFailure(objArr11);
                Notification notification = new Notification(null, null, null, null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(notification);
                break;
            case 8:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr12 = new Object[0];
                Logger.logFailure(objArr12);
                NotificationPlace place = new NotificationPlace(null, null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(place);
                break;
            case 9:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr13 = new Object[0];
                Logger.logFailure(objArr13);
                // Matches the type kind 9 delivers on success, a result set rather than the outer
                // model.
                PointDetailResultSet resultSet = new PointDetailResultSet(null, null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(resultSet);
                break;
            case 10:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr14 = new Object[0];
                Logger.logFailure(objArr14);
                Popup popup = new Popup(null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(popup);
                break;
            case 11:
            // Kinds 11 and 12 share this branch and deliver an empty string, the same value as
            // their error path in onResponse.
            case 12:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr15 = new Object[0];
                Logger.logFailure(objArr15);
                callback.invoke("");
                break;
            case 13:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr16 = new Object[0];
                Logger.logFailure(objArr16);
                SearchHistoryModel historyModel = new SearchHistoryModel(null, null, null, new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null));
                callback.invoke(historyModel);
                break;
            // Kind 14 reads lastError without calling handleFailure first, so its Error carries
            // whatever lastError holds when the failure arrives.
            case 14:
                t.getMessage();
                Object[] objArr7 = new Object[0];
                Logger.logFailure(objArr7);
                Error error3 = new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null);
                Profile profile = new Profile(null, error3);
                callback.invoke(profile);
                break;
            // Unlisted kinds deliver a bare Error, as kind 0 does.
            default:
                handleFailure(source.context, t);
                t.getMessage();
                Object[] objArr8 = new Object[0];
                Logger.logFailure(objArr8);
                Error nullErrors = new Error(lastError != null ? lastError.getCode() : null, lastError != null ? lastError.getMessage() : null);
                callback.invoke(nullErrors);
        }
    }

    // Lets checked exceptions, such as those from reading the error body, pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the Throwable leaves whatever its type, and
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
