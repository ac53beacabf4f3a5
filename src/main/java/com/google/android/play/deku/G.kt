package com.google.android.play.deku

import com.google.android.play.deku.`j$`.lang.`Iterable$_CC`
import com.google.android.play.deku.`j$`.util.`Collection$_CC`
import com.google.android.play.deku.`j$`.util.Spliterator
import com.google.android.play.deku.`j$`.util.stream.Stream
import com.google.android.play.deku.java.util.function.Consumer
import com.google.android.play.deku.java.util.function.IntFunction
import com.google.android.play.deku.java.util.function.Predicate
import java.util.Arrays

abstract class G protected constructor() : MutableCollection<Any?>, com.google.android.play.deku.`j$`.util.Collection<Any?> {

    abstract fun a(): Int

    override fun contains(element: Any?): Boolean {
        if (isEmpty()) {
            return false
        }
        for (item in this) {
            if (ac.d(item, element)) {
                return true
            }
        }
        return false
    }

    final override fun add(element: Any?): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun addAll(elements: Collection<Any?>): Boolean {
        return H.`access$1500`()
    }

    final override fun clear() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun containsAll(elements: Collection<Any?>): Boolean {
        if (elements.isEmpty()) {
            return true
        }
        for (element in elements) {
            if (!contains(element)) {
                return false
            }
        }
        return true
    }

    final override fun forEach(consumer: Consumer<in Any?>) {
        `Iterable$_CC`.`$default$forEach`(this, consumer)
    }

    final override fun isEmpty(): Boolean {
        return a() == 0
    }

    final override fun parallelStream_2(): Stream<Any?> {
        return `Collection$_CC`.`$default$parallelStream`(this)
    }

    final override val size: Int
        get() {
            return a()
        }

    final override fun remove(element: Any?): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun removeAll(elements: Collection<Any?>): Boolean {
        return H.`access$1500`()
    }

    final override fun removeIf(predicate: Predicate<in Any?>): Boolean {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    final override fun retainAll(elements: Collection<Any?>): Boolean {
        return H.`access$1500`()
    }

    override fun spliterator_2(): Spliterator<Any?> {
        return `Collection$_CC`.`$default$spliterator`(this)
    }

    final override fun stream_2(): Stream<Any?> {
        return `Collection$_CC`.`$default$stream`(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> toArray(array: Array<T>): Array<T> {
        val target = array as Array<Any?>
        val count = size
        if (count == 0) {
            if (target.size > 0) {
                target[0] = null
            }
            return array
        }
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (target.size > 0) {
                target[0] = null
            }
            return array
        }
        var result: Array<Any?> = if (count <= target.size) {
            target
        } else {
            java.lang.reflect.Array.newInstance(target.javaClass.componentType, count) as Array<Any?>
        }
        var index = 0
        while (true) {
            result[index] = iterator.next()
            index++
            if (index >= result.size) {
                if (!iterator.hasNext()) {
                    return result as Array<T>
                }
                // grow by half again when the collection has more elements than expected
                var newSize = (index * 3 + 1) ushr 1
                if (newSize <= index) {
                    newSize = 2147483645
                    if (index >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                result = Arrays.copyOf(result, newSize)
                continue
            }
            if (!iterator.hasNext()) {
                if (result === target) {
                    target[index] = null
                    return array
                }
                return Arrays.copyOf(result, index) as Array<T>
            }
        }
    }

    final override fun toString(): String {
        val transform = F(this)
        val builder = StringBuilder()
        builder.append("[")
        var count = 0
        for (element in this) {
            if (++count > 1) {
                builder.append(", ")
            }
            builder.append(transform.a(element) as CharSequence)
        }
        builder.append("]")
        return builder.toString()
    }

    final override fun <T> toArray(function: IntFunction<Array<T>>): Array<T> {
        return `Collection$_CC`.`$default$toArray`(this, function)
    }

    fun toArray(): Array<Any?> {
        return ab.a(this)
    }
}
