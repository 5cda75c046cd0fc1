package app.belteno.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import jp.elvorio.maasjapan.model.belteNo.BelteNo;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments for the dialog; the only argument is the required, non-null belteNoItem.
 */
public final class AssignBelteNoDialogArgs implements NavArgs {
   public final BelteNo belteNo;

   public AssignBelteNoDialogArgs(BelteNo belteNo) {
      this.belteNo = belteNo;
   }

   public static final AssignBelteNoDialogArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Lets the bundle rebuild BelteNo with the app's class loader when it is read.
      bundle.setClassLoader(AssignBelteNoDialogArgs.class.getClassLoader());
      if (!bundle.containsKey("belteNoItem")) {
         throw new IllegalArgumentException("Required argument \"belteNoItem\" is missing and does not have an android:defaultValue");
      } else {
         Object value;
         // This checks the type, not the value: a BelteNo that is neither Parcelable nor
         // Serializable fails on every call.
         if (Parcelable.class.isAssignableFrom(BelteNo.class) || Serializable.class.isAssignableFrom(BelteNo.class)) {
            value = bundle.get("belteNoItem");
            if (value == null) {
               throw new IllegalArgumentException("Argument \"belteNoItem\" is marked as non-null but was passed a null value.");
            }
         } else {
            StringBuilder message = new StringBuilder();
            message.append(BelteNo.class.getName());
            message.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(message.toString());
         }

         return new AssignBelteNoDialogArgs((BelteNo)value);
      }
   }


   @Override
   public boolean equals(Object other) {
     if (this == other) {
       return true;
     }
     if (!(other instanceof AssignBelteNoDialogArgs)) {
       return false;
     }
     // Equality depends on belteNo alone, matching hashCode.
     if (!Intrinsics.areEqual(this.belteNo, ((AssignBelteNoDialogArgs) other).belteNo)) {
       return false;
     }
     return true;
   }

   @Override
   public int hashCode() {
      // Throws if belteNo is null; fromBundle never builds one, so direct constructor callers
      // must not pass null.
      return this.belteNo.hashCode();
   }

   @Override
   public String toString() {
      return "AssignBelteNoDialogArgs(belteNoItem=" + this.belteNo + ")";
   }
}
