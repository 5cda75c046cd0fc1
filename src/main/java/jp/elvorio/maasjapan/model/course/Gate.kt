/*
 * Gson-mapped gate with codes, a name and an optional GeoPoint, made Parcelable by writing and
 * rebuilding those fields in one fixed order.
 */
package jp.elvorio.maasjapan.model.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Gate(
    @SerializedName("groupCode")
    var groupCode: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("GeoPoint")
    var geoPoint: GeoPoint? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(groupCode)
        out.writeString(code)
        out.writeString(name)
        // A presence flag comes before the nested point: 1 followed by its five strings, or only 0
        // when it is null.
        geoPoint?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Gate> {
        override fun createFromParcel(parcel: Parcel): Gate = Gate(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { GeoPoint.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<Gate?> = arrayOfNulls(size)
    }
}
