/*
 * Carries text, detail and trainType strings, mapped from JSON by Gson and made Parcelable so a
 * Type can travel in an Android Parcel.
 */
package jp.elvorio.maasjapan.model.course

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Type(

    @field:SerializedName("text")
    var text: String? = null,

    @field:SerializedName("detail")
    var detail: String? = null,

    @field:SerializedName("trainType")
    val trainType: String? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in constructor order; createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(text)
            writeString(detail)
            writeString(trainType)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
            override fun createFromParcel(parcel: Parcel): Type {
                return Type(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Type?> {
                return arrayOfNulls(size)
            }
        }
    }

}
