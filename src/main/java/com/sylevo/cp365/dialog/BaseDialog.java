/*
 * Base for the app's dialogs. It keeps the context and a LayoutInflater, lets subclasses inflate a
 * layout into contentView and then pass getContentView() to setContentView, and records in showing
 * whether show() or dismiss() ran last.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sylevo.o2o.mingyi_guahao.demander.R;

/**
 * 弹窗基类
 */
public class BaseDialog extends Dialog {
	public static int NO_VALUE = -1;
	public static int INVALID_VALUE = -2;
	/** 数字0 */
	public static Integer ZERO = Integer.valueOf(0);
	/** 数字1 */
	public static Integer ONE = Integer.valueOf(1);

	// 弹出框布局
	private LayoutInflater inflater;
	/** 弹窗布局 */
	protected View contentView;
	/** Context */
	protected Context context;
	/** true:正在显示 false:未显示 */
	boolean showing;

	public BaseDialog(Context context) {
		super(context, R.style.noTitleDialog);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * The byte argument only selects this overload, which applies the full-screen style instead of
	 * noTitleDialog; its value is ignored.
	 */
	public BaseDialog(Context context, byte isMatchParent) {
		super(context, R.style.Dialog_Fullscreen);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 获得弹窗布局
	 * 
	 * @return 弹窗布局
	 */
	public final View getContentView() {
		return contentView;
	}

	/**
	 * 加载弹窗布局
	 * 
	 * @param id
	 *            弹窗布局R.java文件id
	 */
	public final void inflateLayout(int id) {
		// Inflating with a null parent means the root element's layout parameters from the XML are
		// not applied. contentView stays null until this runs.
		contentView = inflater.inflate(id, null);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		showing = false;
	}

	@Override
	public void show() {
		super.show();
		showing = true;
	}

}
