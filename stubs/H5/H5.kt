// Stand-in for the SDK's TLS versions, oldest first.
package H5

enum class l_2 { TLS_1_0, TLS_1_1, TLS_1_2, TLS_1_3 }
