// Stand-in for the cloud client runtime's auth options: one list for every operation.
package authoptions

class AuthOption(val schemeId: String)

class AuthOptions(val options: List<AuthOption>, val preferred: List<String>?)
