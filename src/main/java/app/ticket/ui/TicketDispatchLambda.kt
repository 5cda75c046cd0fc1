/*
 * Packs many small no-argument lambda bodies into one class: caseId picks the body, and target and
 * argument hold the two captured values that each body casts to the type it expects. invoke is the
 * entry point. For side-effect cases it runs dispatch and returns Unit, for message cases it
 * returns the string from describe, and for the rest it computes and returns a value itself. The
 * bodies cover observed reads, focus callbacks, semantics collection, child placement, drawing,
 * form-url value writing, a ticket web view trigger, log messages and reflection lookups. Passing
 * values of the wrong type for a caseId fails at the casts.
 */
package app.ticket.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.node.a_2
import androidx.lifecycle.lifecycleScope
import app.ticket.web.TicketWebCollectSuspend
import base.ResolutionError
import builtins.BuiltInsExtension
import builtins.CloneableBuilder
import builtins.CloneableMembers
import builtins.PlatformBuiltIns
import collection.NodeVector
import credentials.LegacySsoSource
import credentials.NamedSource
import credentials.ProcessSource
import credentials.ProfileChainLink
import credentials.SsoSessionSource
import credentials.StaticCredentialsSource
import credentials.WebIdentitySource
import descriptors.CallableMember
import descriptors.ClassSymbol
import descriptors.DeclarationOwner
import descriptors.MemberModality
import descriptors.TypeKind
import focus.FocusListenerNode
import focus.FocusStatus
import formatting.Renderers
import formurl.EnumEntry
import formurl.ListSerializer
import formurl.ValueSerializer
import geometry.Bounds
import geometry.PointValues
import helpers.NodeHelpers
import helpers.Operations
import impl.SyntheticClass
import javaclasses.LazyJavaClass
import javaresolve.ResolverComponents
import javaresolve.TypeParamResolver
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.LocalKeys
import lookup.MissingClasses
import modifier.ModifierNode
import names.Identifier
import nodes.DelegatingModifier
import nodes.DrawCoordinator
import nodes.LookaheadNode
import nodes.LookaheadPass
import nodes.MeasurePass
import nodes.ParentUsage
import nodes.SemanticsModifier
import paint.DrawCanvas
import placement.PlacementBlocks
import profiles.SectionLabels
import reflection.ArgumentTypeLambda
import reflection.ClassifierLambda
import reflection.FunctionHandle
import reflection.JvmSignatures
import reflection.ReflectionLambda
import reflection.TypeHandle
import relocation.RelocationNode
import semantics.SemanticsConfig
import serde.SerializationError
import shapes.RectBuilder
import sizing.SizeMath
import state.ResolverContext
import state.ValueReader
import storage.StorageHandle
import support.ConfigProperty
import support.ConfigSection
import text.TextSearch
import types.ProjectionKind
import types.TypeProjectionItem
import typing.ArgumentVariance
import typing.TypeArgument

// Several lambda bodies share this class; caseId selects which one runs.
class TicketDispatchLambda(
    val target: Any?,
    val caseId: Int,
    val argument: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Takes the captured value first and the ref target second, and forwards them in the primary
     * constructor's order.
     */
    constructor(argument: Any?, target: Ref.ObjectRef<Any?>, caseId: Int) : this(target, caseId, argument)

    /**
     * invoke routes ids 0, 2, 3, 5, 6, 7, 8, 17, 18, 19 and 21 here; any id without its own branch
     * runs the final URL branch.
     */
    fun dispatch() {
        val target = this.target
        val argument = this.argument
        when (this.caseId) {
            // Used by ObserverNode: the value of trackedLocal goes into the shared ref so the
            // caller can read it after the observed block returns.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    NodeHelpers.currentValueOf(argument as ObserverNode, LocalKeys.trackedLocal)
            }
            2 -> {
                (target as FocusListenerNode).onFocusEvent.invoke(argument as FocusStatus)
            }
            3 -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as ValueReader).readValue()
            }
            5 -> {
                val chain = (argument as a_2).g0
                // ref.element must already hold a SemanticsConfig unless a clearing node comes
                // first, because the merge flag and applySemantics cast it directly.
                val ref = target as Ref.ObjectRef<Any?>
                // Walks the chain from tail to head and applies the semantics of every matching node.
                if ((chain.head.aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = chain.tail
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            // Depth-first walk of one node and its delegates; the stack is only
                            // needed when a delegating node has more than one matching delegate.
                            var current: ModifierNode? = node
                            var stack: NodeVector? = null
                            while (current != null) {
                                if (current is SemanticsModifier) {
                                    // A clearing node puts a fresh config into the ref, so every
                                    // node after it in the walk writes into that new config
                                    // instead of the earlier one.
                                    if (current.clearsDescendantSemantics()) {
                                        val config = SemanticsConfig()
                                        ref.element = config
                                        config.clearingSemantics = true
                                    }
                                    if (current.mergesDescendantSemantics()) {
                                        (ref.element as SemanticsConfig).mergingDescendants = true
                                    }
                                    current.applySemantics(ref.element as SemanticsConfig)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingModifier) {
                                    var delegate: ModifierNode? = current.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    // The stack is allocated lazily, with room for 16
                                                    // nodes.
                                                    stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one match, the walk goes straight into that
                                    // delegate without using the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next node comes from the stack, and this node's
                                // walk ends once that yields null.
                                current = NodeHelpers.popOrNull(stack)
                            }
                        }
                        node = node.parent
                    }
                }
            }
            // Lookahead placement of a node's children. Each child's placeOrder is saved to
            // previousPlaceOrder and reset to Int.MAX_VALUE before placement, so a child still at
            // Int.MAX_VALUE afterwards was not placed in this pass.
            6 -> {
                val pass = target as LookaheadPass
                val delegate = pass.layoutDelegate
                delegate.nextLookaheadPlaceOrder = 0
                val children = delegate.layoutNode.u()
                val count = children.size
                if (count > 0) {
                    val content = children.content
                    var i = 0
                    do {
                        // Every child must have a lookaheadPass; the !! throws
                        // NullPointerException otherwise.
                        val child = (content[i] as a_2).h0.lookaheadPass!!
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == ParentUsage.InLayoutBlock) {
                            child.usage = ParentUsage.NotUsed
                        }
                    } while (++i < count)
                }
                // beforeLookaheadPlacement runs on the children ahead of placeChildren, and
                // afterLookaheadPlacement runs only after the unplaced check.
                pass.visitChildren(PlacementBlocks.beforeLookaheadPlacement)
                (argument as LookaheadNode).measureResult().placeChildren()
                val placedChildren = pass.layoutDelegate.layoutNode.u()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var i = 0
                    do {
                        val child = (content[i] as a_2).h0.lookaheadPass!!
                        val previous = child.previousPlaceOrder
                        val current = child.placeOrder
                        // Only a child that was placed before and was skipped this time is marked.
                        // Example: previous 3 and current Int.MAX_VALUE is marked, while previous
                        // and current both Int.MAX_VALUE is left alone.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.markSubtreeNotPlaced()
                        }
                    } while (++i < placedCount)
                }
                pass.visitChildren(PlacementBlocks.afterLookaheadPlacement)
            }
            // Same reset, place and compare sequence as case 6, for the measure pass, with s()
            // giving each child's new place order.
            7 -> {
                val pass = target as MeasurePass
                val delegate = pass.layoutDelegate
                delegate.nextPlaceOrder = 0
                val children = delegate.layoutNode.u()
                val count = children.size
                if (count > 0) {
                    val content = children.content
                    var i = 0
                    do {
                        val child = (content[i] as a_2).h0.measurePass
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.usage == ParentUsage.InLayoutBlock) {
                            child.usage = ParentUsage.NotUsed
                        }
                    } while (++i < count)
                }
                pass.visitChildren(PlacementBlocks.beforePlacement)
                (argument as a_2).g0.innerCoordinator.measureResult().placeChildren()
                val parent = pass.layoutDelegate.layoutNode
                val placedChildren = parent.u()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var i = 0
                    do {
                        val child = content[i] as a_2
                        // Unlike case 6, any change of order, such as 1 to 2, makes the parent
                        // call I() and x(). Only a change to Int.MAX_VALUE also marks the subtree
                        // as not placed.
                        if (child.h0.measurePass.previousPlaceOrder != child.s()) {
                            parent.I()
                            parent.x()
                            if (child.s() == Int.MAX_VALUE) {
                                child.h0.measurePass.markSubtreeNotPlaced()
                            }
                        }
                    } while (++i < placedCount)
                }
                pass.visitChildren(PlacementBlocks.afterPlacement)
            }
            8 -> {
                (target as DrawCoordinator).drawWith(argument as DrawCanvas)
            }
            // A null list element cannot be form-url encoded, so a SerializationError is thrown
            // and nothing is written.
            17 -> {
                val s1 = target as String?
                if (s1 == null) {
                    throw SerializationError("sparse collections are not supported by form-url encoding")
                }
                (argument as ListSerializer).writeString(s1)
            }
            18 -> {
                (target as ValueSerializer).writeString((argument as EnumEntry).wireName)
            }
            19 -> {
                (target as ValueSerializer).writeString(argument as String)
            }
            else -> {
                // Reached by id 21. When the URL matches either booking path, a collector
                // coroutine is launched on the main dispatcher in the fragment's view lifecycle
                // scope, so it is cancelled when that view is destroyed. viewLifecycleOwner
                // requires the view to exist. Any other URL does nothing.
                val s1 = target as String
                if (TextSearch.matches(s1, "/mfitt/booking1", false) || TextSearch.matches(s1, "/mfitt/select-coupon", false)) {
                    val fragment = argument as TicketWebViewDetailDialogFragment
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    val impl = viewLifecycleOwner.lifecycleScope
                    impl.launch(Dispatchers.Main, block = TicketWebCollectSuspend(fragment, null))
                }
            }
        }
    }

    /**
     * Builds the message strings for ids 9 to 16 and 24, with target and argument placed in
     * id-specific order.
     */
    fun describe(): String {
        val a1 = this.caseId
        val c1 = this.argument
        val b2 = this.target
        when (a1) {
            9 -> {
                val sb = StringBuilder("Resolving credentials from ")
                // The source subtype chooses the wording, and an unlisted subtype throws
                // NoWhenBranchMatchedException. Example: a NamedSource called dev gives "Resolving
                // credentials from named source dev".
                val source = (c1 as ProfileChainLink).source
                val s1 =
                    when (source) {
                        is NamedSource -> "named source " + source.name
                        is StaticCredentialsSource -> "static credentials"
                        is WebIdentitySource -> "web identity token"
                        is SsoSessionSource -> "single sign-on (session)"
                        is LegacySsoSource -> "single sign-on (legacy)"
                        is ProcessSource -> "process"
                        else -> throw NoWhenBranchMatchedException()
                    }
                return sb.append(s1).toString()
            }
            10 -> {
                val sb = StringBuilder("Ignoring property under invalid ")
                // target is a ref holding the ConfigSection being read; its label and name go into
                // the text, which is passed to k_2.e together with the property key.
                val w = b2 as Ref.ObjectRef<Any?>
                return kotlin.jvm.internal.k_2.e(
                    TextAppends.appendWithChar(
                        sb.append(SectionLabels.label(w.element as ConfigSection)).append(" '"),
                        (w.element as ConfigSection).name,
                        '\'',
                    ),
                    (c1 as ConfigProperty).key,
                )
            }
            11 -> return "resolved region (" + b2 + ") from " + c1 + " "
            // Ids 12 and 16 need argument to be an Exception, and only its message is used.
            12 -> return "unable to load region from " + b2 + ": " + (c1 as Exception).message
            13 -> return "starting connection: addr=" + b2 + "; proxy=" + c1
            14 -> return "dns resolved: domain=" + b2 + "; records=" + c1
            15 -> return "proxy select end: url=" + b2 + "; proxies=" + c1
            16 -> return "unable to resolve identity from " + b2 + ": " + (c1 as Exception).message
            else -> {
                // Id 24 builds annotation-like text: '@', the class's canonical name, then the map
                // entries rendered by Renderers.entry, joined by ", " inside parentheses. Example:
                // an empty map on com.example.Tag gives "@com.example.Tag()". A class without a
                // canonical name shows "null" there.
                val c2 = b2 as Class<*>
                val map = c1 as Map<*, *>
                return buildString {
                    append('@')
                    append(c2.canonicalName)
                    map.entries.joinTo(this, ", ", "(", ")", transform = Renderers.entry)
                }
            }
        }
    }

    /**
     * Ids that match none of the branches below, such as 4, fall into the final LazyJavaClass
     * branch.
     */
    override fun invoke(): Any? {
        val a1 = Unit
        when (this.caseId) {
            0, 2, 3, 5, 6, 7, 8, 17, 18, 19, 21 -> {
                dispatch()
                return a1
            }
            // Returns the known bounds when given. Otherwise it builds a rect from the origin with
            // the node's current size, or returns null when coordinates() is null.
            1 -> {
                val known = this.target as Bounds?
                var d: Bounds? = null
                if (known == null) {
                    val p = (argument as RelocationNode).coordinates()
                    if (p != null) {
                        val l2 = SizeMath.toSize(p.size())
                        d = RectBuilder.of(PointValues.origin, l2)
                    }
                } else {
                    d = known
                }
                return d
            }
            9, 10, 11, 12, 13, 14, 15, 16, 24 -> return describe()
            // A caller-supplied extras factory is used when it exists and returns non-null;
            // otherwise the activity's default ViewModel creation extras are returned.
            20 -> {
                val a = this.target as (() -> Any?)?
                if (a != null) {
                    val extras = a.invoke()
                    if (extras != null) {
                        return extras
                    }
                }
                return (argument as ComponentActivity).defaultViewModelCreationExtras
            }
            // Looks for the container member whose mapped JVM signature equals function.signature:
            // constructors when the name is "<init>", otherwise functions with that name.
            22 -> {
                val function = this.target as FunctionHandle
                val cons = function.container
                val s1 = argument as String
                val s2 = function.signature
                val iterable: Iterable<Any?> = if (s1 == "<init>") {
                    cons.constructorDescriptors().toList()
                } else {
                    cons.functionsNamed(Identifier.of(s1))
                }
                val list = ArrayList<Any?>()
                for (o in iterable) {
                    if (JvmSignatures.mapSignature(o as CallableMember).asString() == s2) {
                        list.add(o)
                    }
                }
                // Zero matches and several matches both throw ResolutionError. The message lists
                // every candidate, one per line, or says no members were found when the name
                // matched nothing.
                if (list.size != 1) {
                    val s3 = iterable.joinToString("\n", transform = Renderers.member)
                    val s4 = StringBuilder("Function '").append(s1).append("' (JVM signature: ").append(s2).append(") not resolved in ").append(cons).append(':').append(if (s3.isEmpty()) " no members found" else "\n" + s3).toString()
                    throw ResolutionError(s4, 2)
                }
                return list.single()
            }
            23 -> {
                val handle = this.target as TypeHandle
                val list = handle.type.arguments()
                val a3: Any?
                if (list.isEmpty()) {
                    a3 = emptyList<Any?>()
                } else {
                    // One lazy classifier is shared by all argument handles; PUBLICATION mode lets
                    // several threads compute it but keeps the first published value.
                    val classifier = lazy(LazyThreadSafetyMode.PUBLICATION, ClassifierLambda(handle, 0))
                    // argument is only checked for null: without it, the argument handles get no
                    // type factory.
                    val a = this.argument as (() -> Any?)?
                    a3 = list.mapIndexed { index, item ->
                        val projection = item as TypeProjectionItem
                        if (projection.isStarProjection()) {
                            TypeArgument.star
                        } else {
                            val type = projection.type
                            val typeFactory = if (a == null) null else ArgumentTypeLambda(handle, index, classifier, 0)
                            val argumentHandle = TypeHandle(type, typeFactory)
                            // The three projection kinds map one to one onto ArgumentVariance, and
                            // any other kind throws NoWhenBranchMatchedException.
                            when (projection.projectionKind()) {
                                ProjectionKind.INVARIANT -> TypeArgument(ArgumentVariance.INVARIANT, argumentHandle)
                                ProjectionKind.IN_VARIANCE -> TypeArgument(ArgumentVariance.IN, argumentHandle)
                                ProjectionKind.OUT_VARIANCE -> TypeArgument(ArgumentVariance.OUT, argumentHandle)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
                return a3
            }
            // Builds a synthetic abstract interface named cloneableName, inside the owner that
            // containerFactory makes from the module, with Any as its only supertype. initialize
            // runs after construction because CloneableMembers takes the new class itself.
            25 -> {
                val f = this.target as CloneableBuilder
                val b3 = f.containerFactory
                val a3 = f.module
                val owner = b3.invoke(a3) as DeclarationOwner
                val g2 = CloneableBuilder.cloneableName
                val collection: Collection<*> = listOf(a3.builtIns().anyType())
                val t = this.argument as StorageHandle
                val n = SyntheticClass(owner, g2, MemberModality.ABSTRACT, TypeKind.INTERFACE, collection, t)
                n.initialize(CloneableMembers(t, n), emptySet<Any?>(), null)
                return n
            }
            // The extension is backed by the built-ins module, the storage handle and a case-5
            // ReflectionLambda bound to these built-ins.
            26 -> {
                val j = this.target as PlatformBuiltIns
                val g0 = j.builtInsModule
                val t = this.argument as StorageHandle
                return BuiltInsExtension(g0, t, ReflectionLambda(5, j))
            }
            // Both the lookup and MissingClasses use settings().ownerModule, each read separately,
            // together with the same storage handle; the result is the found class's default type.
            27 -> {
                val q = this.target as BuiltInsExtension
                val a3 = q.settings().ownerModule
                val h1 = CloneableBuilder.cloneableClassId
                val t = this.argument as StorageHandle
                val a4 = q.settings().ownerModule
                return Operations.findClass(a3, h1, MissingClasses(t, a4)).defaultType()
            }
            else -> {
                val lazyClass = this.target as LazyJavaClass
                val g = this.argument as ClassSymbol
                val context = lazyClass.context
                val components = context.components as ResolverComponents
                val copy = ResolverComponents(
                    components.storage,
                    components.finder,
                    components.binaryFinder,
                    components.deserializer,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.resolverCache,
                    components.propertyEvaluator,
                    components.samResolver,
                    components.sourceFactory,
                    components.moduleResolver,
                    components.packageParts,
                    components.loopChecker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationResolver,
                    components.signatureEnhancement,
                    components.classesTracker,
                    components.settings,
                    components.typeChecker,
                    components.enhancementState,
                    components.javaModuleResolver,
                )
                // The casts require typeResolver to be a TypeParamResolver and lazyDefaults a
                // Lazy.
                val copiedContext = ResolverContext(copy, context.typeResolver as TypeParamResolver, context.lazyDefaults as Lazy<*>)
                return LazyJavaClass(copiedContext, lazyClass.containingDeclaration, lazyClass.sourceClass, g)
            }
        }
    }
}
