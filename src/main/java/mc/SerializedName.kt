package mc

// Gson's @SerializedName under the name of the package it was bundled in
typealias SerializedName = com.google.gson.annotations.SerializedName
