/*
 * Gson-mapped point of five nullable strings, gcs plus two latitude and two longitude values, made
 * Parcelable by writing and reading them in one fixed order.
 */
package jp.elvorio.maasjapan.model.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeoPoint(
    @SerializedName("gcs")
    var gcs: String? = null,
    @SerializedName("lati")
    var lati: String? = null,
    @SerializedName("lati_d")
    var latiD: String? = null,
    @SerializedName("longi")
    var longi: String? = null,
    @SerializedName("longi_d")
    var longiD: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable strings are written directly; Gate places this output right after its own
        // presence flag.
        out.writeString(gcs)
        out.writeString(lati)
        out.writeString(latiD)
        out.writeString(longi)
        out.writeString(longiD)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<GeoPoint> {
        /**
         * Must read in exactly the order writeToParcel wrote, or values shift into the wrong
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): GeoPoint = GeoPoint(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<GeoPoint?> = arrayOfNulls(size)
    }
}
