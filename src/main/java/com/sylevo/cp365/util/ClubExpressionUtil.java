/*
 * Keeps one list of expression entries, read once from an XML raw resource, and uses it to rewrite
 * display names in text into their pic_m values. Each entry's display name comes from a string
 * resource whose field name matches the entry's name. A separate static path turns regex matches
 * in a string into image spans, using a drawable field named exactly like each match. The list is
 * filled by the constructor and only read after that.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caipiaodata.Expression;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ClubExpressionUtil {
	/**
	 * Parsed entries; realName is set only on entries whose string resource lookup succeeded.
	 */
	private ArrayList<Expression> expressions;
	private static ClubExpressionUtil instance;

	/**
	 * Builds the instance on the first call, which parses the XML, and returns that same instance
	 * on later calls.
	 */
	public static ClubExpressionUtil getInstance() {
		if (instance == null)
			instance = new ClubExpressionUtil();
		return instance;
	}

	public ClubExpressionUtil() {
		expressions = loadExpressions();
		Log.i("mytag", "expressionList.size = " + expressions.size());
		// Returns the list already held, because loadExpressions parses only while the field is
		// null.
		expressions = loadExpressions();
	}

	/**
	 * Matching ignores case. Any exception from building spans is logged, and the string is
	 * returned with whatever spans were placed before it.
	 */
	public static SpannableString replaceExpressions(Context context, String content, String patternString) {
		SpannableString spannableString = new SpannableString(content);
		Pattern emotionPattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE);
		try {
			applyImageSpans(context, spannableString, emotionPattern);
		} catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}
		return spannableString;
	}

	private static void applyImageSpans(Context context, SpannableString spannableString, Pattern emotionPattern) throws Exception {
		Matcher matcher = emotionPattern.matcher(spannableString);
		// The outer loop makes length/4 passes, and each pass places at most one span before
		// breaking. For example, with the pattern f0[0-9]{2} and the content "hi f001 f002"
		// (length 12) there are 3 passes: the first spans f001, the second resumes find() and
		// spans f002, and the third finds nothing.
		for (int index = 0; index < spannableString.length() / 4; index++) {
			while (matcher.find()) {

				String faceText = matcher.group();
				if (matcher.start() < 0)
					continue;
				Class<com.sylevo.cp365.R.drawable> drawable = com.sylevo.cp365.R.drawable.class;
				Field field;
				try {
					// A match with no drawable field of exactly that name is skipped, and the
					// search moves on to the next match.
					field = drawable.getDeclaredField(faceText);
				} catch (NoSuchFieldException e) {
					continue;
				}
				// R.drawable fields are static, so they are read with a null receiver. A value of
				// 0 places no span, and the while loop keeps searching.
				int resID = Integer.parseInt(field.get(null).toString());
				Log.i("mytag", "resId = " + resID);
				if (resID != 0) {
					Options options = new Options();
					options.inSampleSize = 1;
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resID, options);
					ImageSpan imageSpan = new ImageSpan(bitmap);
					int start = matcher.start();
					int end = start + faceText.length();
					spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					// Leaving the while loop here ends the pass, and the next outer pass continues
					// find() from after this match.
					break;
				}
			}
		}
	}

	private ArrayList<Expression> loadExpressions() {
		if (expressions == null) {
			InputStream ins = CaiboApp.getInstance().getResources().openRawResource(R.raw.expression);
			expressions = parseExpressions(ins, "expression");
			int len = expressions.size();
			for (int i = 0; i < len; i++) {
				try {
					// Entries whose name is the literal two-quote text are skipped and keep no
					// realName.
					if (!expressions.get(i).getName().equals("\"\"")) {
						// getField looks up a public field of R.string named like the entry. If it
						// is missing, the error is logged, the entry keeps no realName, and
						// replaceExpressionNames ignores that entry.
						Field field = com.sylevo.cp365.R.string.class.getField(expressions.get(i).getName());
						int resId = field.getInt(new com.sylevo.cp365.R.string());
						String realName = CaiboApp.getInstance().getResources().getString(resId);
						expressions.get(i).setRealName(realName);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
			}
			// The stream is closed only after every entry has been processed.
			if (null != ins) {
				try {
					ins.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		return expressions;
	}

	/**
	 * Applies the entries in list order to the text returned by earlier replacements, so a later
	 * entry can match text that an earlier one produced.
	 */
	public final String replaceExpressionNames(String srcString) {
		int size = expressions.size();
		String newString = srcString;
		for (int i = 0; i < size; i++) {
			Expression exp = expressions.get(i);
			if (!TextUtils.isEmpty(exp.getRealName()) && newString.contains(exp.getRealName())) {
				String faceString = expressions.get(i).getRealName();
				// The backslash escapes only the first character of the real name in the regex.
				// For example, "[ok]" becomes the pattern "\[ok]", which matches the literal text.
				newString = newString.replaceAll("\\" + faceString, exp.getPic_m());
			}
		}
		return newString;
	}

	/**
	 * 解析表情数据
	 *
	 * @param inputStream 输入流
	 * @return ArrayList<Expression>
	 */
	private static ArrayList<Expression> parseExpressions(InputStream inputStream, String tagName) {
		// Reads the first child text of type, pic_m, pic_b, name and number under each element
		// named tagName, in document order.
		ArrayList<Expression> expressions = new ArrayList<Expression>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = factory.newDocumentBuilder();
			Document doc = db.parse(inputStream);
			Element root = doc.getDocumentElement();
			NodeList nodeList = root.getElementsByTagName(tagName);
			for (int i = 0; i < nodeList.getLength(); i++) {
				Expression expression = new Expression();
				Element element = (Element) nodeList.item(i);
				Element nodeElement = (Element) element.getElementsByTagName("type").item(0);
				// The type text must be an integer, for example <type>1</type> gives 1; other text
				// throws NumberFormatException, which is not caught here.
				expression.setType(Integer.parseInt(nodeElement.getFirstChild().getNodeValue()));

				nodeElement = (Element) element.getElementsByTagName("pic_m").item(0);
				expression.setPic_m(nodeElement.getFirstChild().getNodeValue());

				nodeElement = (Element) element.getElementsByTagName("pic_b").item(0);
				expression.setPic_b(nodeElement.getFirstChild().getNodeValue());

				nodeElement = (Element) element.getElementsByTagName("name").item(0);
				expression.setName(nodeElement.getFirstChild().getNodeValue());

				nodeElement = (Element) element.getElementsByTagName("number").item(0);
				expression.setNumber(nodeElement.getFirstChild().getNodeValue());

				expressions.add(expression);
			}
		} catch (IOException e) {
		} catch (SAXException e) {
		} catch (ParserConfigurationException e) {
		}
		// An IO, SAX or configuration error is swallowed, and the entries built so far are
		// returned; a failed parse gives an empty list.
		return expressions;
	}
}
