package t7;

// The same Kotlin Intrinsics under its other lost name: the members are app.coroutine.l0_2's
public final class l0_2 extends app.coroutine.l0_2 {
}
