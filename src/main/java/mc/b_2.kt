package mc

// Gson's @SerializedName under its lost name
typealias b_2 = com.google.gson.annotations.SerializedName
