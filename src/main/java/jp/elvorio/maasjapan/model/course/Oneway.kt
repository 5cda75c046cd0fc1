/*
 * Gson-mapped one-way entry with an integer text and two remarks, made Parcelable with a presence
 * flag for the nullable integer.
 */
package jp.elvorio.maasjapan.model.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Oneway(
    @SerializedName("text")
    var text: Int? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("fullRemark")
    var fullRemark: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For text = 5 the inner block writes flag 1 first and then 5; for null only 0 is written.
        out.writeInt(text?.let { value ->
            out.writeInt(1)
            value
        } ?: 0)
        out.writeString(remark)
        out.writeString(fullRemark)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Oneway> {
        override fun createFromParcel(parcel: Parcel) = Oneway(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Oneway?> = arrayOfNulls(size)
    }

}
