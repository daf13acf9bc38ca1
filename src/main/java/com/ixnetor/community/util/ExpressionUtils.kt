/*
 * Keeps a fixed table of 111 chat expressions and turns bracketed tokens in text into inline
 * images. The init block fills expressionEntities in number order and then indexes every key of
 * every entity in indexMaps, which getExpressionByName reads. findExpression collects bracketed
 * tokens in the order they appear in the text, and replaceExpressionStub needs that order because
 * each search starts from the end of the previous match. For each token it finds,
 * replaceExpressionStub loads the entity's asset and covers the token with an image span. Both
 * collections are filled once, in the init block.
 */
package com.ixnetor.community.util

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

import com.ixnetor.common.base.BaseApplication
import com.ixnetor.community.R
import com.ixnetor.community.YzApplication
import com.ixnetor.community.entity.biz.ExpressionEntity
import com.ixnetor.community.ui.widget.gifspantextview.GifImageSpan

import java.io.FileNotFoundException
import java.io.IOException
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import pl.droidsonroids.gif.GifDrawable

object ExpressionUtils {

    /**
     * Folder prefix for every asset path in the table, giving paths such as expression/[Smile].png
     * that are opened from the app's assets.
     */
    private const val EXPRESSION_ROOT = "expression/"
    /**
     * All entities in number order, 1 to 111; getExpressionEntities returns this same list
     * instance, typed only as a read-only List.
     */
    private val expressionEntities: MutableList<ExpressionEntity>
    /**
     * Maps each entity key to its entity and is built after the list is complete; if two entities
     * shared a key, the later one would win, because put replaces the earlier value.
     */
    private val indexMaps: MutableMap<String, ExpressionEntity>
    private val pattern = Pattern.compile("\\[[\u4e00-\u9fa5_a-zA-Z0-9\\+\\' ]+\\]")

    @JvmStatic
    fun getExpressionEntities(): List<ExpressionEntity> {
        return expressionEntities
    }

    /**
     * Exact, case-sensitive lookup against the keys in indexMaps; returns null for any name that
     * no entity registered.
     */
    fun getExpressionByName(name: String): ExpressionEntity? {
        return indexMaps.get(name)
    }

    /**
     * A single-method interface, so Kotlin callers can supply it as a lambda that receives a GIF
     * drawable with start and end offsets.
     */
    fun interface DrawableDataListener{
        fun getData(gifDrawable: GifDrawable, start: Int, end: Int)
    }

    /**
     * Returns a SpannableStringBuilder holding the same characters, with only image spans added; a
     * null name list returns it with no new spans. Each name is searched from index, the end of
     * the previous match, so repeated names land on successive occurrences. For '[Smile]hi[Smile]'
     * with two '[Smile]' names, the first search from 0 finds 0 and sets index to 7, and the
     * second search from 7 finds 9 and sets index to 16.
     */
    @JvmStatic
    fun replaceExpressionStub(
        charSequence: CharSequence, expressionNames: List<String>?,
        expressionWidth: Int
    ): CharSequence {
        // The builder copies the input characters, so the caller's CharSequence is never modified.
        val spannableStringBuilder = SpannableStringBuilder(charSequence)
        // Searches run on a plain String copy whose offsets match those in the builder one for
        // one.
        val string = charSequence.toString()
        if (expressionNames != null) {
            var index = 0
            expressionNames.forEach { word ->
                val entity = getExpressionByName(word)
                // Names with no registered entity are skipped without moving index, so the next
                // name still searches from the end of the previous match.
                if (entity != null) {
                    // indexOf returns the first occurrence at or after index, so an occurrence
                    // already covered by an earlier name is never used again.
                    val first = string.indexOf(word, index)
                    // index becomes the exclusive end of this match, so the span covers exactly
                    // the token's characters.
                    index = first + word.length
                    // The suffix test is case-sensitive and checks only two spellings, so '.gif'
                    // and '.GIF' take the animated route and everything else, including '.Gif', is
                    // decoded as a still bitmap; every path in the table ends in '.png'.
                    if (entity.path.endsWith(".gif") || entity.path.endsWith(".GIF")) {
                        try {
                            // GifDrawable reads the file directly from the asset manager by its
                            // path.
                            val gifDrawable = GifDrawable(BaseApplication.getAppContext().assets, entity.path)
                            gifDrawable.setBounds(0, 0, expressionWidth, expressionWidth)
                            val gifImageSpan = GifImageSpan(gifDrawable)
                            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the token's start
                            // joins the span, while text inserted at its end does not.
                            spannableStringBuilder.setSpan(gifImageSpan, first, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (e: FileNotFoundException) {
                            // on failure the next search starts again at this match
                            index = first
                        } catch (e: IOException) {
                            // FileNotFoundException is caught first because it is a subclass of
                            // IOException. Only this broader branch prints the stack trace, and
                            // both branches leave the token as plain text.
                            e.printStackTrace()
                            index = first
                        }
                    } else {
                        try {
                            // Non-GIF assets become a still image: the asset stream is decoded
                            // into a Bitmap and wrapped in a BitmapDrawable.
                            val bitmap = YzApplication.getAppContext().assets.open(entity.path).use { stream ->
                                BitmapFactory.decodeStream(stream)
                            }
                            val drawable = BitmapDrawable(bitmap)
                            // ImageSpan draws the drawable within these bounds, so the bitmap is
                            // scaled to an expressionWidth square whatever its pixel size.
                            drawable.setBounds(0, 0, expressionWidth, expressionWidth)
                            val imageSpan = ImageSpan(drawable)
                            // Uses the same flag and offsets as the GIF branch, so both kinds of
                            // image cover exactly first to index.
                            spannableStringBuilder.setSpan(imageSpan, first, index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (e: IOException) {
                            // Any IOException here, such as a missing asset, leaves the token
                            // without a span and resets index, just as the GIF branch does.
                            index = first
                        }
                    }
                }
            }
        }
        return spannableStringBuilder
    }

    /**
     * Scans message left to right and returns every non-overlapping match of pattern in order,
     * duplicates included. It returns null rather than an empty list when nothing matches, and
     * replaceExpressionStub accepts null as its name list. For 'hi [Smile] [Foo] [Smile]' the
     * result is ['[Smile]', '[Foo]', '[Smile]'], whether or not each token is a registered
     * expression.
     */
    @JvmStatic
    fun findExpression(message: String?):List<String>? {
        var result: MutableList<String>? = null
        val matcher = pattern.matcher(message ?: "")
        while (matcher.find()){
            // The list is created only on the first match, which is why the no-match result is
            // null.
            if(result == null){
                result = ArrayList<String>()
            }
            // group() returns the whole match, brackets included, and replaceExpressionStub passes
            // that string unchanged to getExpressionByName and to indexOf.
            result.add(matcher.group())
        }
        return result
    }

    /**
     * Runs once, when the object is first accessed, and after pattern is set, because property
     * initializers and init blocks run in source order. Entries are added in number order and
     * indexMaps is filled only after the last one, so a new expression must be added above that
     * step or it cannot be found by name.
     */
    init {
        expressionEntities = ArrayList()
        // Each entity gets its sequence number, a string resource and an asset path under
        // EXPRESSION_ROOT; the file names use the same bracketed form that pattern matches.
        expressionEntities.add(
            ExpressionEntity(
                1,
                R.string.smile,
                EXPRESSION_ROOT + "[Smile].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                2,
                R.string.drool,
                EXPRESSION_ROOT + "[Drool].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                3,
                R.string.scowl,
                EXPRESSION_ROOT + "[Scowl].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                4,
                R.string.haughty,
                EXPRESSION_ROOT + "[Haughty].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                5,
                R.string.nosepick,
                EXPRESSION_ROOT + "[NosePick].png"
            )
        )

        // Numbering continues without gaps across these groups, so an entry's list position is
        // always its number minus one.
        expressionEntities.add(
            ExpressionEntity(
                6,
                R.string.sob,
                EXPRESSION_ROOT + "[Sob].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                7,
                R.string.angry,
                EXPRESSION_ROOT + "[Angry].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                8,
                R.string.grin,
                EXPRESSION_ROOT + "[Grin].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                9,
                R.string.sleep,
                EXPRESSION_ROOT + "[Sleep].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                10,
                R.string.shy,
                EXPRESSION_ROOT + "[Shy].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                11,
                R.string.wink,
                EXPRESSION_ROOT + "[Wink].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                12,
                R.string.dizzy,
                EXPRESSION_ROOT + "[Dizzy].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                13,
                R.string.toasted,
                EXPRESSION_ROOT + "[Toasted].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                14,
                R.string.silent,
                EXPRESSION_ROOT + "[Silent].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                15,
                R.string.smart,
                EXPRESSION_ROOT + "[Smart].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                16,
                R.string.witty,
                EXPRESSION_ROOT + "[Witty].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                17,
                R.string.yeah,
                EXPRESSION_ROOT + "[Yeah].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                18,
                R.string.facepalm,
                EXPRESSION_ROOT + "[Facepalm].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                19,
                R.string.slap,
                EXPRESSION_ROOT + "[Slap].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                20,
                R.string.laugh,
                EXPRESSION_ROOT + "[Laugh].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                21,
                R.string.yawn,
                EXPRESSION_ROOT + "[Yawn].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                22,
                R.string.shocked,
                EXPRESSION_ROOT + "[Shocked].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                23,
                R.string.love,
                EXPRESSION_ROOT + "[Love].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                24,
                R.string.drowsy,
                EXPRESSION_ROOT + "[Drowsy].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                25,
                R.string.what,
                EXPRESSION_ROOT + "[What].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                26,
                R.string.cry,
                EXPRESSION_ROOT + "[Cry].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                27,
                R.string.clap,
                EXPRESSION_ROOT + "[Clap].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                28,
                R.string.cool,
                EXPRESSION_ROOT + "[Cool].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                29,
                R.string.chuckle,
                EXPRESSION_ROOT + "[Chuckle].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                30,
                R.string.petrified,
                EXPRESSION_ROOT + "[Petrified].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                31,
                R.string.thinking,
                EXPRESSION_ROOT + "[Thinking].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                32,
                R.string.spitblood,
                EXPRESSION_ROOT + "[SpitBlood].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                33,
                R.string.whimper,
                EXPRESSION_ROOT + "[Whimper].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                34,
                R.string.shhh,
                EXPRESSION_ROOT + "[Shhh].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                35,
                R.string.smug,
                EXPRESSION_ROOT + "[Smug].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                36,
                R.string.errr,
                EXPRESSION_ROOT + "[Errr].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                37,
                R.string.lol,
                EXPRESSION_ROOT + "[Lol].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                38,
                R.string.sick,
                EXPRESSION_ROOT + "[Sick].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                39,
                R.string.smirk,
                EXPRESSION_ROOT + "[Smirk].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                40,
                R.string.proud,
                EXPRESSION_ROOT + "[Proud].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                41,
                R.string.trick,
                EXPRESSION_ROOT + "[Trick].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                42,
                R.string.crazy,
                EXPRESSION_ROOT + "[Crazy].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                43,
                R.string.tears,
                EXPRESSION_ROOT + "[Tears].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                44,
                R.string.money,
                EXPRESSION_ROOT + "[Money].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                45,
                R.string.kiss,
                EXPRESSION_ROOT + "[Kiss].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                46,
                R.string.terror,
                EXPRESSION_ROOT + "[Terror].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                47,
                R.string.joyful,
                EXPRESSION_ROOT + "[Joyful].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                48,
                R.string.blubber,
                EXPRESSION_ROOT + "[Blubber].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                49,
                R.string.husky,
                EXPRESSION_ROOT + "[Husky].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                50,
                R.string.thumbsup,
                EXPRESSION_ROOT + "[Thumbsup].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                51,
                R.string.applaud,
                EXPRESSION_ROOT + "[Applaud].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                52,
                R.string.thanks,
                EXPRESSION_ROOT + "[Thanks].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                53,
                R.string.fighting,
                EXPRESSION_ROOT + "[Fighting].png"
            )
        )
        // The resource name ok_exp and the file name [OK] are passed separately, so they need not
        // share a spelling.
        expressionEntities.add(
            ExpressionEntity(
                54,
                R.string.ok_exp,
                EXPRESSION_ROOT + "[OK].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                55,
                R.string.heart,
                EXPRESSION_ROOT + "[Heart].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                56,
                R.string.lips,
                EXPRESSION_ROOT + "[Lips].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                57,
                R.string.rose,
                EXPRESSION_ROOT + "[Rose].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                58,
                R.string.cucumber,
                EXPRESSION_ROOT + "[Cucumber].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                59,
                R.string.beer,
                EXPRESSION_ROOT + "[Beer].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                60,
                R.string.enough,
                EXPRESSION_ROOT + "[Enough].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                61,
                R.string.wronged,
                EXPRESSION_ROOT + "[Wronged].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                62,
                R.string.obsessed,
                EXPRESSION_ROOT + "[Obsessed].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                63,
                R.string.lookdown,
                EXPRESSION_ROOT + "[LookDown].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                64,
                R.string.smooch,
                EXPRESSION_ROOT + "[Smooch].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                65,
                R.string.wave,
                EXPRESSION_ROOT + "[Wave].png"
            )
        )
        // This path has an apostrophe and a space inside the brackets, and pattern accepts both
        // characters.
        expressionEntities.add(
            ExpressionEntity(
                66,
                R.string.dont_go,
                EXPRESSION_ROOT + "[Don't go].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                67,
                R.string.headset,
                EXPRESSION_ROOT + "[Headset].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                68,
                R.string.hug,
                EXPRESSION_ROOT + "[Hug].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                69,
                R.string.dullstare,
                EXPRESSION_ROOT + "[DullStare].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                70,
                R.string.innocentsmile,
                EXPRESSION_ROOT + "[InnocentSmile].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                71,
                R.string.tongue,
                EXPRESSION_ROOT + "[Tongue].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                72,
                R.string.dull,
                EXPRESSION_ROOT + "[Dull].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                73,
                R.string.glance,
                EXPRESSION_ROOT + "[Smooch].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                74,
                R.string.slight,
                EXPRESSION_ROOT + "[Slight].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                75,
                R.string.bear,
                EXPRESSION_ROOT + "[Bear].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                76,
                R.string.skull,
                EXPRESSION_ROOT + "[Skull].png"
            )
        )
        // Spaces inside the brackets, as here, are also within pattern's character set.
        expressionEntities.add(
            ExpressionEntity(
                77,
                R.string.black_face,
                EXPRESSION_ROOT + "[New Moon Face].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                78,
                R.string.eating,
                EXPRESSION_ROOT + "[Eating].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                79,
                R.string.betrayed,
                EXPRESSION_ROOT + "[Betrayed].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                80,
                R.string.sweat,
                EXPRESSION_ROOT + "[Sweat].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                81,
                R.string.comfort,
                EXPRESSION_ROOT + "[Comfort].png"
            )
        )

        expressionEntities.add(
            ExpressionEntity(
                82,
                R.string.frown,
                EXPRESSION_ROOT + "[Frown].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                83,
                R.string.speechless,
                EXPRESSION_ROOT + "[Speechless].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                84,
                R.string.blush,
                EXPRESSION_ROOT + "[Blush].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                85,
                R.string.embarrassed,
                EXPRESSION_ROOT + "[Embarrassed].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                86,
                R.string.tease,
                EXPRESSION_ROOT + "[Tease].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                87,
                R.string.praise,
                EXPRESSION_ROOT + "[Praise].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                88,
                R.string.big_kiss,
                EXPRESSION_ROOT + "[Big Kiss].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                89,
                R.string.puke,
                EXPRESSION_ROOT + "[Puke].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                90,
                R.string.wow,
                EXPRESSION_ROOT + "[Wow].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                91,
                R.string.hammer,
                EXPRESSION_ROOT + "[Hammer].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                92,
                R.string.strive,
                EXPRESSION_ROOT + "[Strive].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                93,
                R.string.rainbowpuke,
                EXPRESSION_ROOT + "[RainbowPuke].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                94,
                R.string.wail,
                EXPRESSION_ROOT + "[Wail].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                95,
                R.string.fingerheart,
                EXPRESSION_ROOT + "[FingerHeart].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                96,
                R.string.fistbump,
                EXPRESSION_ROOT + "[FistBump].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                97,
                R.string.highfive,
                EXPRESSION_ROOT + "[HighFive].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                98,
                R.string.upperleft,
                EXPRESSION_ROOT + "[UpperLeft].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                99,
                R.string.shake,
                EXPRESSION_ROOT + "[Shake].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                100,
                R.string.salute,
                EXPRESSION_ROOT + "[Salute].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                101,
                R.string.done,
                EXPRESSION_ROOT + "[Done].png"
            )
        )
        // Digits and letters can mix freely inside the brackets, and pattern accepts both.
        expressionEntities.add(
            ExpressionEntity(
                102,
                R.string.teenban,
                EXPRESSION_ROOT + "[18x].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                103,
                R.string.cleaver,
                EXPRESSION_ROOT + "[Cleaver].png"
            )
        )

        // pattern's character class includes '+', so a bracketed token such as [+1] can be
        // matched.
        expressionEntities.add(
            ExpressionEntity(
                104,
                R.string.addone,
                EXPRESSION_ROOT + "[+1].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                105,
                R.string.heartbroken,
                EXPRESSION_ROOT + "[HeartBroken].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                106,
                R.string.poop,
                EXPRESSION_ROOT + "[Poop].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                107,
                R.string.gift,
                EXPRESSION_ROOT + "[Gift].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                108,
                R.string.cake,
                EXPRESSION_ROOT + "[Cake].png"
            )
        )
        expressionEntities.add(
            ExpressionEntity(
                109,
                R.string.party,
                EXPRESSION_ROOT + "[Party].png"
            )
        )

        // Each addition is independent, so reordering entries changes only the order that
        // getExpressionEntities returns, not lookups by name, unless keys collide.
        expressionEntities.add(
            ExpressionEntity(
                110,
                R.string.eyesclosed,
                EXPRESSION_ROOT + "[EyesClosed].png"
            )
        )

        // Last entry, number 111, so getExpressionEntities returns 111 entries.
        expressionEntities.add(
            ExpressionEntity(
                111,
                R.string.bomb,
                EXPRESSION_ROOT + "[Bomb].png"
            )
        )

        // Built only after every entity is in the list; every key in an entity's key collection
        // maps to that same entity object, so several names can resolve to one expression.
        indexMaps = HashMap()
        expressionEntities.forEach {
            it.key.forEach { key->
                indexMaps.put(key, it)
            }
        }
    }
}
