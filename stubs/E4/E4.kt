// Stand-in for the speech-synthesis task model: enum-like wire values, the task and its builder.
package E4

/** Output format; each value carries its wire text, an unknown one is kept in [P0_2]. */
sealed class Q0_2(val a: String)
object N0_2 : Q0_2("ogg_vorbis") { val b get() = this }
object L0_2 : Q0_2("mp3") { val b get() = this }
object O0_2 : Q0_2("pcm") { val b get() = this }
object K0_2 : Q0_2("json") { val b get() = this }
object M0_2 : Q0_2("ogg_opus") { val b get() = this }
class P0_2(a: String) : Q0_2(a)

/** Speech mark type. */
sealed class a1_2(val a: String)
object Y0_2 : a1_2("viseme") { val b get() = this }
object X0_2 : a1_2("ssml") { val b get() = this }
object Z0_2 : a1_2("word") { val b get() = this }
object W0_2 : a1_2("sentence") { val b get() = this }
class V0_2(a: String) : a1_2(a)

/** Task status. */
sealed class p1_2(val a: String)
object k1_2 : p1_2("completed") { val b get() = this }
object m1_2 : p1_2("inProgress") { val b get() = this }
object l1_2 : p1_2("failed") { val b get() = this }
object n1 : p1_2("scheduled") { val b get() = this }
class o1_2(a: String) : p1_2(a)

/** Text type. */
sealed class TextType(val a: String)
object s1_2 : TextType("ssml") { val b get() = this }
object t1_2 : TextType("text") { val b get() = this }
class r1_2(a: String) : TextType(a)

/** Task builder; a member never read stays null. */
class e1_2 {
    var a: a6.d_2? = null
    var b: d7.Engine? = null
    var c: j4.LanguageCode? = null
    var d: List<*>? = null
    var e: Q0_2? = null
    var f: String? = null
    var g: Int? = null
    var h: String? = null
    var i: String? = null
    var j: List<*>? = null
    var k: String? = null
    var l: p1_2? = null
    var m: String? = null
    var n: TextType? = null
    var o: m8.VoiceId? = null
}

/** Speech-synthesis task: creation time, engine, language, lexicons, format, output URI, characters, sample rate,
 * topic, speech marks, id, status, status reason, text type, voice. */
class f1_2(x: e1_2) {
    val a = x.a
    val b = x.b
    val c = x.c
    val d = x.d?.map { it as String }
    val e = x.e
    val f = x.f
    val g = x.g
    val h = x.h
    val i = x.i
    val j = x.j?.map { it as a1_2 }
    val k = x.k
    val l = x.l
    val m = x.m
    val n = x.n
    val o = x.o
}
