package app.extras

data class ExtraPair(val key: String, val value: String)
