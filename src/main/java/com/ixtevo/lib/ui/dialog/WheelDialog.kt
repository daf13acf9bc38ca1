/*
 * Shows a dialog holding a confirm button and a scrolling list with one row per string in array.
 * In onCreate the layout is set first, then the confirm label is taken from confirmText and the
 * list adapter is attached, so both views must exist in that layout or the lookups fail.
 */
package com.ixtevo.lib.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtevo.lib.ui.FireflyUi
import com.ixtevo.lib.ui.R
import com.ixtevo.lib.ui.widget.FireflyButton
import com.ixtevo.lib.ui.widget.FireflyRecyclerView

class WheelDialog(
    context: Context,
    private val confirmText: (button: FireflyButton) -> String = { it.setTextColor(Color.parseColor("#ff58dbd7"));FireflyUi.confirmText },
    private val array: ArrayList<String>
) : BaseFireflyDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_wheel_dialog)
        findViewById<FireflyButton>(R.id.confirm).text = confirmText(findViewById(R.id.confirm))
        val wheel = findViewById<FireflyRecyclerView>(R.id.wheel)

        wheel.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {

                val textview =
                    LayoutInflater.from(context).inflate(R.layout.item_wheel, parent, false)

                return object : RecyclerView.ViewHolder(textview) {}
            }

            override fun getItemCount(): Int = array.size
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The ?. skips binding when a row layout has no item_text view.
                holder.itemView.findViewById<TextView>(R.id.item_text)?.text = array[position]
            }

        }

    }

}
