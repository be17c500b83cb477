package net.solnoto.tv.ui.main;

import androidx.leanback.widget.ObjectAdapter;

import net.solnoto.domain.paging.PageResult;

/**
 * The main screen: a presenter that adds its rows, and a handler per row that loads its pages.
 */
public interface MainContract {

    interface View2 {
        <T> void setRowItems(PageResult<T> page, int rowPosition);

        int addRow(String rowTitle, ObjectAdapter presenter, RowHandler rowHandler);

        void startScreen(Class<?> screen);

        void showError(String message);
    }

    interface Presenter {
        void attachView(View2 view);

        void loadRows();
    }

    interface RowHandler {
        void attachView(View2 view);

        void detachView();

        void loadData();

        void loadNextPage();
    }

    /** A row handler whose items open something when clicked. */
    interface ItemHandler {
        void onItemClicked(Object item);
    }
}
