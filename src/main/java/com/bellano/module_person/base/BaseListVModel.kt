package com.bellano.module_person.base

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.callback2.BaseBean

/**
 * Base of a paged list's view model: the title, the items, and the pages loaded one after another
 * (loadPage). An answer ends the refresh (0x9001); a page that the subclass reports full (state 0) lets
 * the next one load (loadMore), another (state 1) is the last.
 */
abstract class BaseListVModel : PersonalBaseViewModel() {
    val title = ObservableField<String>()
    val items = ObservableArrayList<BaseBean>()
    private var currentPage = 1
    private var hasMore = false

    /** Loads page [currentPage] (from 1), and answers with onListLoaded. */
    abstract fun loadPage(currentPage: Int)

    /** The list again from its first page. */
    fun refresh() {
        currentPage = 1
        hasMore = false
        loadPage(1)
    }

    /** The next page, while the last one was full. */
    fun loadMore() {
        if (!hasMore) return
        hasMore = false
        loadPage(++currentPage)
    }

    /** A page came: it replaces the list (the first page) or goes after it; [state] 0 more may follow, 1 the last. */
    fun onListLoaded(list: List<BaseBean>?, state: Int) {
        if (currentPage == 1) items.clear()
        list?.let { items.addAll(it) }
        hasMore = state == 0
        event.value = 0x9001
    }

    /** The page failed ([error]): the next scroll asks for it again. */
    fun onListLoaded(error: Int = -1) {
        if (currentPage > 1) {
            currentPage--
            hasMore = true
        }
        event.value = 0x9001
    }
}
