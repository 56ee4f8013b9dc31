/*
 * ObjectPool keeps one untyped items slot and a size counter, and each group of methods casts
 * items to the type it needs. acquire and release treat it as an object array, addLong,
 * containsLong and removeLong as a LongArray, and push, pop and peekOrDefault as an IntArray.
 * copyStream and attachDriver forward work to a delegate stored in items. The constructor, or a
 * later write to items, decides which group can be called; a type mismatch throws
 * ClassCastException.
 */
package app.util3

import M3.c_2
import M3.o_2
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.core.util.Pools
import androidx.room.u_2
import buffers.BufferPool
import com.google.firebase.encoders.proto.Protobuf
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays

open class ObjectPool : Pools.Pool<Any>
{
    var items: Any?
    var size: Int

    // kind 6 only stores the value; any other kind allocates a pool of that capacity
    constructor(size: Int, i: Int)
    {
        // newItems rejects a capacity of zero or less, so any kind other than 6 needs size > 0.
        this.items = if (i == 6) null else newItems(size)
        this.size = if (i == 6) size else 0
    }

    constructor(pool: BufferPool, size: Int)
    {
        this.items = pool
        this.size = size
    }

    /**
     * attachDriver casts items back to this delegate; i is kept in size.
     */
    constructor(delegate: u_2, i: Int)
    {
        this.items = delegate
        this.size = i
    }
    constructor(i: Int)
    {
        this.items = null
        this.size = 0
    }

    constructor()
    {
        // Gives the int stack room for 10 values before push doubles it.
        this.items = IntArray(10)
        this.size = 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): Any? {
        val pool = items as Array<Any?>
        var count = size

        if (count > 0)
        {
            val instance = pool[--count]
            pool[count] = null
            this.size--
            return instance
        }
        else return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun release(instance: Any): Boolean {
        var alreadyPooled = false
        val pool = items as Array<Any?>
        val count = size
        var i = 0
        while (true)
        {
            if (i >= count) break
            if (pool[i] === instance)
            {
                alreadyPooled = true
                break
            }
            i++
        }

        check(!alreadyPooled) { "Already in the pool!" }

        val index = size
        // Capacity stays at the array length set by newItems, so a full pool returns false and
        // does not store the instance.
        return if (index < pool.size)
        {
            pool[index] = instance
            this.size = index + 1
            true
        }
        else false
    }

    /**
     * Duplicates are ignored. When the array is full it grows to max(count + 1, twice the length):
     * length 4 becomes 8, and length 0 becomes 1.
     */
    fun addLong(l: Long)
    {
        if (containsLong(l)) return
        var count = size
        var values = items as LongArray

        if (count >= values.size)
        {
            values = Arrays.copyOf(values, maxOf(count + 1, values.size * 2))
            this.items = values
        }

        values[count] = l
        if (count >= size)
        {
            size = ++count
        }
    }

    /**
     * items must hold a Protobuf.IntEncoding, as createDefault sets it.
     */
    fun snapshot(): DebugFlags = DebugFlags(size, items as Protobuf.IntEncoding)

    fun containsLong(l: Long): Boolean
    {
        val count = size
        for (i in 0..<count)
        {
            if ((items as LongArray)[i] == l) return true
        }
        return false
    }

    @Throws(IOException::class)
    fun copyStream(stream: InputStream, output: OutputStream)
    {
        val pool: c_2 = items as o_2
        val bufferSize = size
        val buffer = pool.get(bufferSize) as ByteArray

        try
        {
            while (true)
            {
                val read = stream.read(buffer, 0, bufferSize)
                if (read == -1)
                {
                    break
                }
                output.write(buffer, 0, read)
            }
        }
        finally {pool.b(buffer)}
    }

    fun attachDriver(db: androidx.sqlite.db.framework.c_2, oldVersion: Int, newVersion: Int)
    {
        (items as u_2).f(androidx.sqlite.driver.a_2(db), oldVersion, newVersion)
    }

    fun peekOrDefault(defaultValue: Int): Int
    {
        val top = size - 1
        return if (top >= 0)
        {
            (this.items as IntArray)[top]
        }
        else defaultValue
    }

    fun pop(): Int
    {
        return (this.items as IntArray)[--size]
    }

    fun push(value: Int)
    {
        var stack = this.items as IntArray
        if (this.size >= stack.size)
        {
            // Doubles the capacity when full, for example from 10 to 20.
            stack = Arrays.copyOf(stack, stack.size * 2)
            this.items = stack
        }
        stack[this.size++] = value
    }

    fun removeLong(l: Long)
    {
        val count = this.size
        for (i in 0..<count)
        {
            if (l == (this.items as LongArray)[i])
            {
                val last = this.size - 1
                for (j in i..<last)
                {
                    val values = this.items as LongArray
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }

    companion object
    {
        @JvmStatic
        fun createDefault(): ObjectPool
        {
            val pool = ObjectPool(0)
            pool.items = Protobuf.IntEncoding.DEFAULT
            return pool
        }

        @JvmStatic
        fun deleteDatabaseFile(fileName: String)
        {
            if (fileName.equals(":memory:", ignoreCase = true)) return
            // trims whitespace from both ends; a blank name is not deleted
            var end = fileName.length - 1
            var start = 0
            var startFound = 0
            while (start <= end)
            {
                // Characters at or below a space count as whitespace. The loop first advances
                // start, then moves end back.
                val isWhitespace: Int = if ((if (startFound == 0) fileName[start] else fileName[end]) <= ' ') 1 else 0
                if (startFound == 0)
                {
                    if (isWhitespace == 0)
                    {
                        startFound = 1
                    }
                    else start++
                }
                else
                {
                    if (isWhitespace == 0) break
                    end--
                }
            }
            // The trimmed text is only tested for blankness; the name is logged and deleted
            // untrimmed.
            if (fileName.subSequence(start, end + 1).toString().length == 0) return
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            // A failed delete is logged, not rethrown.
            try
            {
                SQLiteDatabase.deleteDatabase(File(fileName))
            }
            catch (e: Exception)
            {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }

        private fun newItems(capacity: Int): Any?
        {
            require(capacity > 0) { "The max pool size must be > 0" }
            return arrayOfNulls<Any>(capacity)
        }
    }
}
