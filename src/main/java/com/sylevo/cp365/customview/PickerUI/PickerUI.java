/*
 * Creates three PickerUIListView columns in the constructor; each stays hidden until setItems
 * fills it through setData with the current initialPosition and itemsClickable. Colors and
 * clickability are kept in this panel's fields and reach each column's PickerUIAdapter only
 * through refresh(), which setItems and the color and clickability setters call. Listeners are
 * wrapped so that the panel can hide itself after a pick.
 */
package com.sylevo.cp365.customview.PickerUI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.util.List;

/**
 * Picker panel of up to three wheel columns side by side, each five rows high with its chosen item
 * in the middle row. A column shows once it is given items (setItems, which is 1 to 3).
 */
public class PickerUI extends LinearLayout {

	/**
	 * Listener for one column. Implement either method; each one defaults to the other.
	 */
	public interface PickerUIItemClickListener extends PickerUIListView$PickerUIItemClickListener {
		/**
		 * An implementer must override at least one of these two methods: each default calls the
		 * other, so leaving both in place recurses until the stack overflows.
		 */
		default void onItemClick(int position, String item) {
			onItemSelected(position, item);
		}

		@Override
		default void onItemSelected(int position, String item) {
			onItemClick(position, item);
		}
	}

	public final PickerUIListView firstColumn;
	public final PickerUIListView secondColumn;
	public final PickerUIListView thirdColumn;
	/** The second and third columns under the names of the year/month/day picker. */
	public final PickerUIListView monthListView;
	public final PickerUIListView dayListView;
	/**
	 * Indexed by column number minus one, so setItems(…, 1) fills firstColumn, and listener i of
	 * setOnItemClickListeners goes to entry i.
	 */
	private final PickerUIListView[] columns;
	/**
	 * Pixel height of one row; each column is five rows high.
	 */
	private final int rowHeight;
	private final Paint linePaint = new Paint();
	private int centerColor;
	private int noCenterColor;
	private int panelColor;
	private int linesColor;
	private int initialPosition;
	private boolean itemsClickable = true;
	private boolean autoDismiss;
	private boolean showLines;

	public PickerUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Has to be set before the columns are added, because addColumn sizes each column from it.
		rowHeight = (int) (PickerUIAdapter.ROW_HEIGHT_DP * getResources().getDisplayMetrics().density);
		centerColor = getResources().getColor(R.color.text_center_pickerui);
		noCenterColor = getResources().getColor(R.color.text_no_center_pickerui);
		panelColor = getResources().getColor(R.color.background_panel_pickerui);
		linesColor = getResources().getColor(R.color.lines_panel_pickerui);
		firstColumn = addColumn(context);
		secondColumn = addColumn(context);
		thirdColumn = addColumn(context);
		monthListView = secondColumn;
		dayListView = thirdColumn;
		columns = new PickerUIListView[]{firstColumn, secondColumn, thirdColumn};
	}

	private PickerUIListView addColumn(Context context) {
		PickerUIListView column = new PickerUIListView(context);
		column.setDivider(null);
		column.setVerticalScrollBarEnabled(false);
		column.setVisibility(GONE);
		// A width of 0 with weight 1 splits the panel width equally among the visible columns;
		// GONE columns take no share.
		addView(column, new LayoutParams(0, 5 * rowHeight, 1));
		return column;
	}

	public void setItems(Context context, List<String> items, int which) {
		// A which value outside 1 to 3 throws ArrayIndexOutOfBoundsException.
		PickerUIListView column = columns[which - 1];
		column.setData(context, items, initialPosition, itemsClickable);
		column.setVisibility(VISIBLE);
		// Pushes the panel's current colors into the column's adapter, so colors chosen before the
		// items arrived still take effect.
		refresh();
	}

	public void setColumnCount(int count) {
		for (int i = 0; i < columns.length; i++) {
			// A count of 0 or less hides every column and a count of 3 or more shows all of them;
			// a shown column that has no items displays nothing.
			columns[i].setVisibility(i < count ? VISIBLE : GONE);
		}
	}

	public void setOnItemClickListeners(final PickerUIItemClickListener... listeners) {
		for (int i = 0; i < listeners.length; i++) {
			final PickerUIItemClickListener listener = listeners[i];
			// Passing more than three listeners throws; columns beyond the last listener given
			// keep whatever listener they had before.
			columns[i].setItemClickListener((position, item) -> {
				listener.onItemSelected(position, item);
				// autoDismiss is read at click time, so a later setAutoDismiss call also changes
				// listeners that were set earlier.
				if (autoDismiss) setVisibility(GONE);
			});
		}
	}

	/** Scrolls every column to the item at position once the columns have been laid out. */
	public void setInitialPosition(final int position) {
		initialPosition = position;
		post(() -> {
			for (PickerUIListView column : columns) {
				if (column.getPickerAdapter() == null) continue;
				// Adds the two leading blank rows to turn an item index into an adapter row; for
				// example, position 3 marks row 5 as the center.
				column.getPickerAdapter().setCenterPosition(position + 2);
				column.selectPosition(position, false);
			}
		});
	}

	public void setDefaultPosition(int position) {
		setInitialPosition(position);
	}

	public void setSettings(PickerUISettings settings) {
		// Only the initial position is taken from the settings, and a negative value leaves the
		// current position unchanged.
		if (settings.getInitialPosition() >= 0) setInitialPosition(settings.getInitialPosition());
	}

	public void setTextColorRes(int colorRes) {
		noCenterColor = getResources().getColor(colorRes);
		refresh();
	}

	public void setCenterTextColorRes(int colorRes) {
		centerColor = getResources().getColor(colorRes);
		refresh();
	}

	public void setPrimaryColorRes(int colorRes) {
		setPanelColor(getResources().getColor(colorRes));
	}

	public void setSecondaryColorRes(int colorRes) {
		setLinesColor(getResources().getColor(colorRes));
	}

	public void setPanelColor(int color) {
		panelColor = color;
		refresh();
	}

	public void setLinesColor(int color) {
		linesColor = color;
		refresh();
	}

	public void showLines() {
		showLines = true;
		invalidate();
	}

	public void setItemsClickable(boolean itemsClickable) {
		this.itemsClickable = itemsClickable;
		refresh();
	}

	public void setAutoDismiss(boolean autoDismiss) {
		this.autoDismiss = autoDismiss;
	}

	public void applyColors() {
		refresh();
	}

	/** Redraws the panel and every column with the current colors and clickability. */
	public void refresh() {
		setBackgroundColor(panelColor);
		linePaint.setColor(linesColor);
		for (PickerUIListView column : columns) {
			PickerUIAdapter adapter = column.getPickerAdapter();
			if (adapter == null) continue;
			adapter.centerColor = centerColor;
			adapter.noCenterColor = noCenterColor;
			adapter.itemsClickable = itemsClickable;
			adapter.notifyDataSetChanged();
		}
		invalidate();
	}

	/** Slides the panel up into view. */
	public void showPicker() {
		setVisibility(VISIBLE);
		TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		slideIn.setDuration(300);
		startAnimation(slideIn);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (showLines) {
			// These lines at 2 and 3 row heights frame the middle row, for example at y = 160 and
			// 240 with 80 px rows; they are drawn after the children, so they appear on top of
			// them.
			canvas.drawLine(0, 2 * rowHeight, getWidth(), 2 * rowHeight, linePaint);
			canvas.drawLine(0, 3 * rowHeight, getWidth(), 3 * rowHeight, linePaint);
		}
	}
}
