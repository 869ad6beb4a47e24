package net.lorbetix.util.view

import androidx.recyclerview.widget.RecyclerView

/** A grid whose items may span several columns. The list only tests for it; nothing here makes one. */
abstract class SpannedGridLayoutManager : RecyclerView.LayoutManager()
