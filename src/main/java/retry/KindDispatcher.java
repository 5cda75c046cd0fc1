/*
 * One class serving several unrelated roles, each chosen by the integer kind field: retry
 * component factory, collection factory, module loader selector, snap animation spec and size
 * scaler. Every kind-dependent method switches on kind and sends unlisted values to a default
 * branch, so any integer is accepted. Static helpers for byte content, responses, host parsing,
 * URI schemes and hex output need no instance. kind is public and mutable, so changing it changes
 * what later calls do.
 */
package retry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import android.content.Context;

import androidx.compose.material3.o0_2;

import animation.VectorSpec;
import animation.VectorValue;

import app.coroutine.BuilderBlock;
import app.coroutine.HexDigits;
import app.coroutine.KindAware;

import app.demand.text.SplitUtils;
import app.demand.text.SubstringUtils;

import app.interop.AppUtils;
import app.interop.CommonUtils;
import app.interop.FragmentNavigation;

import app.loader.LoaderFactory;
import app.loader.ModuleResolver;

import auth.responses.BuiltResponse;
import auth.responses.ResponseBuilder;

import content.ByteContent;

import functions.Function1;

import geometry.SizeUtils;

import graphics.TimedSpec;

import hosts.DomainHost;
import hosts.IpHost;
import hosts.UriSchemeHolder;

import objects.InstanceFactory;
import objects.OrderedTreeMap;

import strategies.DefaultBackoff;
import strategies.DefaultBackoffBuilder;
import strategies.DefaultBackoffConfig;
import strategies.DefaultRetryCondition;
import strategies.DefaultRetryConditionBuilder;
import strategies.DefaultRetryConditionConfig;

import kotlin.jvm.internal.Intrinsics;

public final class KindDispatcher implements KindAware, TimedSpec, InstanceFactory,
        VectorSpec, LoaderFactory{

    /**
     * Stores kind without checking it; methods with no matching case use their default branch.
     */
    public KindDispatcher(int i) {
        this.kind = i;
    }


	/**
	 * The second argument only selects this overload and is never read.
	 */
	public KindDispatcher(int i, int ignore) {

		// only kinds 1 and 2 are kept, anything else becomes 0
		this( i==1 ? 1 : (i== 2 ? 2 : 0));
	}


	/**
	 * Always reports zero duration, whatever kind holds.
	 */
	@Override
	public int durationMillis() {
		return 0;

	}


	@Override
	public int kind() {
		return this.kind;

	}


	public static ByteContent fromBytes(byte[] bArr) {
		Intrinsics.checkNotNullParameter(bArr, "bytes");
		return new ByteContent(bArr);

	}


	/**
	 * configure runs on the builder before BuiltResponse is created from it, so its settings are
	 * in place at construction.
	 */
	public static BuiltResponse build(Function1 configure) {
		ResponseBuilder responseBuilder = new ResponseBuilder();
		configure.invoke(responseBuilder);
		return new BuiltResponse(responseBuilder);

	}


	/**
	 * Tries IPv4 then IPv6 parsing; only when both return null is the string checked as a dotted
	 * domain name.
	 */
	public static FragmentNavigation resolveHost(String str) {
        Intrinsics.checkNotNullParameter(str, "host");
        CommonUtils ipv4Address =  AppUtils.parseIpv4(str);
        if (ipv4Address == null) {
            ipv4Address =  AppUtils.parseIpv6(str);
        }
        if (ipv4Address != null) {
            return new IpHost(ipv4Address);
        } else {
            boolean valid = true;
            Iterable labels = (Iterable) SplitUtils.split(str, new char[]{'.'}, 0, 6);
            // An empty collection from the split skips the loop and leaves the name valid.
            if (!(labels instanceof Collection) || !((Collection) labels).isEmpty()) {
                Iterator it = labels.iterator();
                while (it.hasNext()) {
                    String label = (String) it.next();
                    Intrinsics.checkNotNullParameter(label, "<this>");
                    int length = label.length();
                    // a label has 1 to 63 characters, starts with a letter or digit
                    // and continues with letters, digits or '-'
                    boolean labelValid = false;
                    // Character.isLetterOrDigit accepts any Unicode letter or digit, not only
                    // ASCII, so a label such as "café" passes.
                    if (1 <= length && length < 64 && Character.isLetterOrDigit(label.charAt(0))) {
                        String rest = SubstringUtils.drop(1, label);
                        labelValid = true;
                        for (int i = 0; i < rest.length(); i++) {
                            char charAt = rest.charAt(i);
                            if (!Character.isLetterOrDigit(charAt) && charAt != '-') {
                                labelValid = false;
                                break;
                            }
                        }
                    }
                    // The first failing label stops the scan and leads to the throw below; e.g.
                    // "-abc.com" fails on its leading '-', while "my-host.example" passes and
                    // becomes a DomainHost.
                    if (!labelValid) {
                        valid = false;
                        break;
                    }
                }
            }
            if (valid) {
                return new DomainHost(str);
            }
            throw new IllegalArgumentException(str.concat(" is not a valid inet host"));
        }
    }


    /**
     * Lookup ignores case: "HTTP" is searched as "http". A miss returns a new holder with the
     * caller's original spelling and -1, without adding it to REGISTRY.
     */
    public static UriSchemeHolder findScheme(String str) {
        Intrinsics.checkNotNullParameter(str, "scheme");
        LinkedHashMap linkedHashMap = UriSchemeHolder.REGISTRY;
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        UriSchemeHolder uriSchemeHolder = (UriSchemeHolder) linkedHashMap.get(lowerCase);
        return uriSchemeHolder == null ? new UriSchemeHolder(str, -1) : uriSchemeHolder;
    }


    /**
     * Writes byteCount*2 hex digits of value starting at byte byteOffset from the most significant
     * end; e.g. value 0xAB00000000000000, offset 0, count 1 writes DIGITS[10] then DIGITS[11].
     * byteOffset plus byteCount must stay within 8, and out needs room for every digit from
     * outIndex on.
     */
    public static void writeHex(long value, int byteOffset, char[] out, int outIndex, int byteCount) {
        int shift = 64 - (byteOffset * 8);
        int digitCount = byteCount * 2;
        for (int i = 0; i < digitCount; i++) {
            shift -= 4;
            // The arithmetic shift may bring in sign bits, but the mask keeps only the low four
            // bits, so negative values still print their own digits.
            out[outIndex] = HexDigits.DIGITS[(int) ((value >> shift) & 15)];
            // Only the local index advances; the caller's index is unchanged.
            outIndex++;
        }
    }




	/**
	 * The block configures a fresh builder before the config is built from it: kind 0 yields a
	 * Retrier, kind 1 a DefaultBackoff and any other kind a DefaultRetryCondition.
	 */
	public  Object newInstanceWith( BuilderBlock block) {


		switch (this.kind) {

			case 0 -> {
				Object obj = Retrier.Companion;
				RetryBuilder retryBuilder = new RetryBuilder();
				block.invoke(retryBuilder);
				RetryConfig retryConfig = new RetryConfig(retryBuilder);
				return new Retrier(retryConfig);

			}

			case 1 -> {
				Object obj = DefaultBackoff.Companion;
				DefaultBackoffBuilder backoffBuilder = new DefaultBackoffBuilder();
				block.invoke(backoffBuilder);
				DefaultBackoffConfig backoffConfig = new DefaultBackoffConfig(backoffBuilder);
				return new DefaultBackoff(backoffConfig);
			}
			default -> {
				Object obj = DefaultRetryCondition.Companion;
				DefaultRetryConditionBuilder conditionBuilder = new DefaultRetryConditionBuilder();
				block.invoke(conditionBuilder);
				DefaultRetryConditionConfig conditionConfig = new DefaultRetryConditionConfig(conditionBuilder);
				return new DefaultRetryCondition(conditionConfig);
			}
		}
	}


	@Override
	public Object create() {
		// Kinds 0 to 7 pick a specific map, set, deque or list type; any other kind yields a
		// ConcurrentSkipListMap.
		return switch (this.kind) {

			case 0 -> new ConcurrentHashMap<Object, Object>();
			case 1 -> new TreeMap<Object, Object>();
			case 2 -> new LinkedHashMap<Object, Object>();
			case 3 -> new OrderedTreeMap();
			case 4 -> new TreeSet<Object>();
			case 5 -> new LinkedHashSet();
			case 6 -> new ArrayDeque();
			case 7 -> new ArrayList();
			default -> new ConcurrentSkipListMap();
		};
	}

	/**
	 * Read at each call by every kind-dependent method.
	 */
	public  int kind;

	@Override
	public o0_2 createLoader(Context context, String moduleName, ModuleResolver
			dynamicModuleResolver) {


		// Each branch fills fields a, b and c of a new o0_2 from the resolver's getVersion and
		// getVersionCached results; fields a branch does not assign keep whatever o0_2 starts
		// with.
		switch (this.kind)
		{


			// Kind 26 asks the cache first with true; a non-zero cached value sets c to 1 and
			// returns without calling getVersion.
			case 26 -> {
				o0_2 selection = new o0_2();
				int versionCached = dynamicModuleResolver.getVersionCached(context, moduleName, true);
				selection.b = versionCached;
				if (versionCached != 0) {
					selection.c = 1;
					return selection;
				}
				selection.a = dynamicModuleResolver.getVersion(context, moduleName);
				if (selection.a != 0) {
					// Otherwise a non-zero getVersion result sets c to -1, and a zero leaves c
					// unassigned.
					selection.c = -1;
				}
				return selection;

			}

			// The cache flag is false when getVersion found something and true otherwise; both
			// zero gives c 0.
			case 28 -> {
				o0_2 selection = new o0_2();
				selection.a = dynamicModuleResolver.getVersion(context, moduleName);
				if (selection.a != 0) {
					selection.b = dynamicModuleResolver.getVersionCached(context, moduleName, false);
				} else {
					selection.b = dynamicModuleResolver.getVersionCached(context, moduleName, true);
				}

				if (selection.a == 0 && selection.b == 0) {
					selection.c = 0;
					return selection;

				}
				int i = selection.a;
				// Ties go to a: a 5 and b 5 give -1, while a 3 and b 7 give 1.
				if (i >= selection.b) {
					selection.c = -1;
				} else {
					selection.c = 1;
				}
				return selection;

			}

			// Kind 27 reads only the cache with false and never sets a.
			case 27 -> {
				o0_2 selection = new o0_2();
				selection.b = dynamicModuleResolver.getVersionCached(context, moduleName, false);
				if (selection.b == 0) {
					selection.c = 0;

				} else {
					selection.c = 1;
				}
				return selection;

			}

			default -> {
				o0_2 selection = new o0_2();
				selection.a = dynamicModuleResolver.getVersion(context, moduleName);
				if (selection.a != 0) {
					selection.b = dynamicModuleResolver.getVersionCached(context, moduleName, false);
				} else {
					selection.b = dynamicModuleResolver.getVersionCached(context, moduleName, true);
				}
				if (selection.a == 0 && selection.b == 0) {
					selection.c = 0;
					return selection;

				}
				int i2 = selection.a;
				// Unlike kind 28, ties go to b here: a 5 and b 5 give 1.
				if (selection.b >= i2) {
					selection.c = 1;
				} else {
					selection.c = -1;
				}
				return selection;

			}
		}
	}

	@Override
	public VectorValue valueAt(long playTime, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
		Intrinsics.checkNotNullParameter(initialValue, "initialValue");
		Intrinsics.checkNotNullParameter(targetValue, "targetValue");
		Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
		// Snaps from initialValue to targetValue once playTime reaches kind times 1,000,000, with
		// no values in between; e.g. kind 300 switches at 300,000,000. The long literal keeps the
		// product from overflowing int.
		return (playTime < this.kind * 1000000L) ? initialValue : targetValue;
	}


	@Override
	public VectorValue velocityAt(long playTime, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
		Intrinsics.checkNotNullParameter(initialValue, "initialValue");
		Intrinsics.checkNotNullParameter(targetValue, "targetValue");
		Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
		// Velocity stays at initialVelocity throughout, regardless of kind and time.
		return initialVelocity;
	}

	public long computeScale(long srcSize, long dstSize) {


		switch (this.kind) {
			// Kind 4 scales uniformly by the smaller of the width and height ratios, growing or
			// shrinking; e.g. src 50x100 into dst 100x400 gives ratios 2 and 4, so 2 goes to both
			// arguments of a_2.a.
			case 4 -> {
				float min = Math.min(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
				return androidx.compose.ui.layout.a_2.a(min, min);
			}

			default -> {
				// Other kinds never enlarge: a source already within dst in both dimensions keeps
				// factor 1, otherwise the smaller ratio is used as above.
				if (SizeUtils.width(srcSize) <= SizeUtils.width(dstSize) && SizeUtils.height(srcSize) <= SizeUtils.height(dstSize)) {
					return androidx.compose.ui.layout.a_2.a(1.0F, 1.0F);
				}
				float min2 = Math.min(SizeUtils.width(dstSize) / SizeUtils.width(srcSize), SizeUtils.height(dstSize) / SizeUtils.height(srcSize));
				return androidx.compose.ui.layout.a_2.a(min2, min2);

			}

		}
	}


}
