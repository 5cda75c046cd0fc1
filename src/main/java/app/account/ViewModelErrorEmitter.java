/*
 * Coroutine lambda of arity three that turns a flow error into an ErrorResult on a view model,
 * shaped like a catch block taking collector, throwable and continuation. invoke hands the
 * throwable to create, which builds a fresh instance, stores the error in it and runs
 * invokeSuspend at once. Kind 0 publishes on an AccountViewModel's event channel; any other kind
 * sets a TicketViewModel's detail data. Nothing suspends, so the whole path completes inside
 * invoke.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import app.state.ErrorResult;

import jp.elvorio.emot.ui.account.AccountViewModel;
import jp.elvorio.emot.ui.ticket.TicketViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class ViewModelErrorEmitter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ViewModel viewModel;
    public final int kind;
    /**
     * Set only on the copy made by create; the instance first passed in keeps null here and acts
     * as a template.
     */
    public Throwable error;

    public ViewModelErrorEmitter(ViewModel viewModel, Continuation completion, int kind) {
        super(3, completion);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object completion) {
        switch (kind) {
            case 0: {
                FlowCollector flowCollector = (FlowCollector) collector;
                return this.create((Throwable) cause, (Continuation) completion);
            }
            default: {
                FlowCollector flowCollector = (FlowCollector) collector;
                return this.create((Throwable) cause, (Continuation) completion);
            }
        }
    }

    public final Unit create(Throwable error, Continuation<?> completion) {
        Unit unt = Unit.INSTANCE;
        int kind = this.kind;
        ViewModel selfRef = this.viewModel;
        switch (kind) {
            case 0: {
                // The casts set a precondition: kind 0 needs an AccountViewModel and other kinds a
                // TicketViewModel, or ClassCastException is thrown here. Any kind other than 0
                // produces a copy with kind 1.
                ViewModelErrorEmitter emitter = new ViewModelErrorEmitter((AccountViewModel) selfRef, completion, 0);
                emitter.error = error;
                emitter.invokeSuspend(unt);
                return unt;
            }
            default: {
                ViewModelErrorEmitter emitter = new ViewModelErrorEmitter((TicketViewModel) selfRef, completion, 1);
                emitter.error = error;
                emitter.invokeSuspend(unt);
                return unt;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int kind = this.kind;
        ViewModel refSelf = this.viewModel;
        switch (kind) {
            case 0: {
                // Rethrows only if result holds a failure; create always passes Unit, which goes
                // through.
                ResultKt.throwOnFailure(result);
                Throwable error = this.error;
                ((AccountViewModel) refSelf).getEventChannel().postValue(new ErrorResult(error));
                break;
            }
            default: {
                ResultKt.throwOnFailure(result);
                Throwable error = this.error;
                TicketViewModel refThis = (TicketViewModel) refSelf;
                refThis.getDetailData().setValue(new ErrorResult(error));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
