package t7;

// kotlinx.coroutines.flow.FlowKt under its other lost name: the members are app.coroutine.p0_2's
public final class p0_2 extends app.coroutine.p0_2 {
}
