/*
 * Search box composed from an inflated layout. The constructor inflates getLayoutId(), looks up
 * the hint row, input row, edit text and clean button, and wires their listeners. Those listeners
 * read searchViewListener and cleanViewListener when an event fires, so callers may set them at
 * any time after construction. Because getLayoutId is called from the super constructor, an
 * override must not depend on its own subclass's fields, which are still unset at that point.
 */
package com.ak.zanjiahealth.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ak.zanjiahealth.R;

/**
 * 搜索框：平时只显示提示（llHint），点一下换成输入框（rlSearch）。键盘上的搜索键交给
 * ISearchViewListener，清除按钮清空文字后通知 CleanViewListener。
 */
public class CommonSearchView extends FrameLayout {

    private LinearLayout llHint;
    private TextView tvHint;
    private RelativeLayout rlSearch;
    private EditText etSearch;
    private View ivClean;

    private ISearchViewListener searchViewListener;
    private CleanViewListener cleanViewListener;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is inflated with attachToRoot false and then added, so the root's layout params
        // from XML are kept. The layout must contain every id looked up below, or the listener
        // setup fails with a null pointer.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(view);
        llHint = view.findViewById(R.id.search_ll_hint);
        tvHint = view.findViewById(R.id.search_tv_hint);
        rlSearch = view.findViewById(R.id.search_rl);
        etSearch = view.findViewById(R.id.search_et);
        ivClean = view.findViewById(R.id.search_clean);

        // A tap on the hint swaps it for the input row and opens the keyboard. Nothing in this
        // class swaps it back.
        llHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                llHint.setVisibility(GONE);
                rlSearch.setVisibility(VISIBLE);
                // Focusability is set before requestFocus, because requestFocus does nothing on a
                // view that cannot take focus.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter counts only on ACTION_DOWN, so a hardware key press fires one search and
                // not a second one on release.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    hideKeyboard();
                    if (searchViewListener != null) {
                        // The live Editable is passed, not a copy; a listener that keeps the text
                        // should call toString.
                        searchViewListener.confirmSearch(etSearch.getText());
                    }
                    // Returning true consumes the action, so the IME's default handling for it
                    // does not also run.
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clean button shows only while there is text, so emptying the box by any
                // means hides it.
                ivClean.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        ivClean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") runs afterTextChanged first, which hides the clean button before
                // cleanSearch is called.
                etSearch.setText("");
                if (cleanViewListener != null) {
                    cleanViewListener.cleanSearch();
                }
            }
        });
    }

    /**
     * The layout inflated into this view; it holds the ids looked up above.
     */
    protected int getLayoutId() {
        return R.layout.common_search_view;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is closed through the edit text's window token, which works only while
            // the view is attached.
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /** 提示文字，同时作为输入框的 hint */
    public void setTvHint(String hint) {
        tvHint.setText(hint);
        etSearch.setHint(hint);
    }

    public EditText getEtSearch() {
        return etSearch;
    }

    public LinearLayout getLlHint() {
        return llHint;
    }

    public RelativeLayout getRlSearch() {
        return rlSearch;
    }

    public void setSearchViewListener(ISearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    public void setCleanViewListener(CleanViewListener cleanViewListener) {
        this.cleanViewListener = cleanViewListener;
    }

    public interface ISearchViewListener {
        /** The search key was pressed; s is the text in the box. */
        void confirmSearch(CharSequence s);
    }

    public interface CleanViewListener {
        /** The box was emptied with the clean button. */
        void cleanSearch();
    }
}
