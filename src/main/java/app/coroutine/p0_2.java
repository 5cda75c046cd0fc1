package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// kotlinx.coroutines.flow.FlowKt under its lost name: A is flowOn
public class p0_2 {
    public static <T> Flow<T> A(Flow<? extends T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
