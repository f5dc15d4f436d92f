// Stand-in for Realm Kotlin (io.realm.kotlin:library-base 2.3.0), not runnable here: the query language of the
// in-memory store. Handles TRUEPREDICATE / FALSEPREDICATE, comparisons `property op value` (==, =, !=, <>, <, <=,
// >, >=, and CONTAINS / BEGINSWITH / ENDSWITH with an optional [c]), values $0, $1, ... from the arguments or
// literals (numbers, 'text' or "text", true, false, null), combined with AND / && , OR / || , NOT / ! and brackets.
package io.realm.kotlin.internal.standin

import io.realm.kotlin.types.RealmInstant
import java.lang.reflect.Field
import java.math.BigDecimal

internal object Predicate {

    fun interface Node {
        fun test(obj: Any): Boolean
    }

    fun parse(text: String, args: Array<out Any?>, info: ClassInfo): Node =
        Parser(tokenize(text), args, info, text).parseAll()

    /** Ordering of two property values; null sorts first. */
    fun order(a: Any?, b: Any?): Int {
        if (a == null || b == null) return if (a == null && b == null) 0 else if (a == null) -1 else 1
        return compare(a, b) ?: throw IllegalArgumentException("Cannot compare ${a.javaClass.simpleName} with ${b.javaClass.simpleName}")
    }

    private fun isIntegral(n: Any) = n is Long || n is Int || n is Short || n is Byte

    /** null when the two values can't be compared. */
    private fun compare(a: Any, b: Any): Int? = when {
        a is Number && b is Number ->
            if (isIntegral(a) && isIntegral(b)) a.toLong().compareTo(b.toLong())
            else BigDecimal(a.toString()).compareTo(BigDecimal(b.toString()))
        a is RealmInstant && b is RealmInstant -> a.compareTo(b)
        a is String && b is String -> a.compareTo(b)
        a is Boolean && b is Boolean -> a.compareTo(b)
        a is Char && b is Char -> a.compareTo(b)
        else -> null
    }

    private fun equal(a: Any?, b: Any?): Boolean {
        if (a == null || b == null) return a == null && b == null
        val c = compare(a, b)
        return if (c != null) c == 0 else a == b
    }

    private class Token(val kind: Char, val text: String, val value: Any? = null)
    // kinds: 'i' identifier/word, 'a' argument, 'l' literal, 'o' operator, '(' , ')'

    private fun tokenize(s: String): List<Token> {
        val out = ArrayList<Token>()
        var i = 0
        while (i < s.length) {
            val ch = s[i]
            when {
                ch.isWhitespace() -> i++
                ch == '(' || ch == ')' -> { out.add(Token(ch, ch.toString())); i++ }
                ch == '$' -> {
                    var j = i + 1
                    while (j < s.length && s[j].isDigit()) j++
                    require(j > i + 1) { "Bad argument reference at $i in '$s'" }
                    out.add(Token('a', s.substring(i, j), s.substring(i + 1, j).toInt())); i = j
                }
                ch == '\'' || ch == '"' -> {
                    val sb = StringBuilder()
                    var j = i + 1
                    while (j < s.length && s[j] != ch) {
                        if (s[j] == '\\' && j + 1 < s.length) j++
                        sb.append(s[j]); j++
                    }
                    require(j < s.length) { "Unterminated string in '$s'" }
                    out.add(Token('l', s.substring(i, j + 1), sb.toString())); i = j + 1
                }
                ch.isDigit() || (ch == '-' && i + 1 < s.length && s[i + 1].isDigit()) -> {
                    var j = i + 1
                    while (j < s.length && (s[j].isDigit() || s[j] == '.')) j++
                    val t = s.substring(i, j)
                    out.add(Token('l', t, if (t.contains('.')) t.toDouble() else t.toLong())); i = j
                }
                ch.isLetter() || ch == '_' -> {
                    var j = i + 1
                    while (j < s.length && (s[j].isLetterOrDigit() || s[j] == '_' || s[j] == '.')) j++
                    var word = s.substring(i, j)
                    if (s.startsWith("[c]", j)) { word += "[c]"; j += 3 }
                    out.add(Token('i', word)); i = j
                }
                else -> {
                    val two = if (i + 1 < s.length) s.substring(i, i + 2) else ""
                    val op = when {
                        two in setOf("==", "!=", "<>", "<=", ">=", "&&", "||") -> two
                        ch in "=<>!" -> ch.toString()
                        else -> throw IllegalArgumentException("Unexpected '$ch' at $i in '$s'")
                    }
                    out.add(Token('o', op)); i += op.length
                }
            }
        }
        return out
    }

    private class Parser(val tokens: List<Token>, val args: Array<out Any?>, val info: ClassInfo, val source: String) {
        var pos = 0

        fun fail(msg: String): Nothing = throw IllegalArgumentException("$msg in query '$source'")

        fun peekWord(vararg words: String): Boolean {
            val t = tokens.getOrNull(pos) ?: return false
            return (t.kind == 'i' || t.kind == 'o') && words.any { it.equals(t.text, ignoreCase = true) }
        }

        fun parseAll(): Node {
            val n = or()
            if (pos != tokens.size) fail("Unexpected '${tokens[pos].text}'")
            return n
        }

        fun or(): Node {
            var left = and()
            while (peekWord("OR", "||")) {
                pos++
                val l = left
                val r = and()
                left = Node { l.test(it) || r.test(it) }
            }
            return left
        }

        fun and(): Node {
            var left = not()
            while (peekWord("AND", "&&")) {
                pos++
                val l = left
                val r = not()
                left = Node { l.test(it) && r.test(it) }
            }
            return left
        }

        fun not(): Node {
            if (peekWord("NOT", "!")) {
                pos++
                val inner = not()
                return Node { !inner.test(it) }
            }
            return primary()
        }

        fun primary(): Node {
            val t = tokens.getOrNull(pos) ?: fail("Unexpected end")
            if (t.kind == '(') {
                pos++
                val inner = or()
                if (tokens.getOrNull(pos)?.kind != ')') fail("Missing ')'")
                pos++
                return inner
            }
            if (t.kind == 'i' && t.text.equals("TRUEPREDICATE", true)) { pos++; return Node { true } }
            if (t.kind == 'i' && t.text.equals("FALSEPREDICATE", true)) { pos++; return Node { false } }
            return comparison()
        }

        /** A property (Field) or a constant value. */
        fun operand(): Any? {
            val t = tokens.getOrNull(pos) ?: fail("Unexpected end")
            pos++
            return when (t.kind) {
                'a' -> {
                    val index = t.value as Int
                    if (index >= args.size) fail("Missing argument \$$index")
                    Const(args[index])
                }
                'l' -> Const(t.value)
                'i' -> when (t.text.lowercase()) {
                    "true" -> Const(true)
                    "false" -> Const(false)
                    "null", "nil" -> Const(null)
                    else -> info.field(t.text)
                }
                else -> fail("Unexpected '${t.text}'")
            }
        }

        fun comparison(): Node {
            val left = operand()
            val opToken = tokens.getOrNull(pos) ?: fail("Missing operator")
            pos++
            val op = opToken.text.uppercase()
            val right = operand()
            if (left !is Field && right !is Field) fail("A comparison needs a property")
            val ignoreCase = op.endsWith("[C]")
            val valueOf: (Any?, Any) -> Any? = { side, obj -> if (side is Field) side.get(obj) else (side as Const).value }
            // The property's type decides what a constant may be.
            val field = (left as? Field) ?: (right as Field)
            val constant = (if (left is Const) left else right as? Const)?.value
            if (constant != null) checkType(field, constant)
            return when (op) {
                "==", "=" -> Node { equal(valueOf(left, it), valueOf(right, it)) }
                "!=", "<>" -> Node { !equal(valueOf(left, it), valueOf(right, it)) }
                "<", "<=", ">", ">=" -> Node {
                    val a = valueOf(left, it)
                    val b = valueOf(right, it)
                    if (a == null || b == null) false else {
                        val c = compare(a, b) ?: fail("Cannot compare ${a.javaClass.simpleName} with ${b.javaClass.simpleName}")
                        when (op) { "<" -> c < 0; "<=" -> c <= 0; ">" -> c > 0; else -> c >= 0 }
                    }
                }
                "CONTAINS", "CONTAINS[C]", "BEGINSWITH", "BEGINSWITH[C]", "ENDSWITH", "ENDSWITH[C]" -> Node {
                    val a = valueOf(left, it) as? String
                    val b = valueOf(right, it) as? String
                    if (a == null || b == null) false else when (op.removeSuffix("[C]")) {
                        "CONTAINS" -> a.contains(b, ignoreCase)
                        "BEGINSWITH" -> a.startsWith(b, ignoreCase)
                        else -> a.endsWith(b, ignoreCase)
                    }
                }
                else -> fail("Unknown operator '${opToken.text}'")
            }
        }

        fun checkType(field: Field, value: Any) {
            val t = field.type
            val ok = when {
                t == java.lang.Long.TYPE || t == Integer.TYPE || t == java.lang.Short.TYPE || t == java.lang.Byte.TYPE ||
                    t == java.lang.Double.TYPE || t == java.lang.Float.TYPE || Number::class.java.isAssignableFrom(t) -> value is Number
                t == java.lang.Boolean.TYPE || t == java.lang.Boolean::class.java -> value is Boolean
                t == String::class.java -> value is String
                t == RealmInstant::class.java -> value is RealmInstant
                else -> true
            }
            if (!ok) fail("Property '${field.name}' of type ${t.simpleName} can't be compared with ${value.javaClass.simpleName} '$value'")
        }
    }

    private class Const(val value: Any?)
}
