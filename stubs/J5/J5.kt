// Stand-in for an operation's execution context: the attributes it carries.
package J5

class a_2(val c: m5.b_2)
