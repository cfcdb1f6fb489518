/*
 * Static text helpers: input filters for edit fields, a length in which CJK ideographs count
 * double, date formatting, joining and chunking, stream reading, phone masking, regex checks,
 * number-to-string formatting and URL span replacement. The helpers are independent of each other.
 * The date methods narrow down to formatDateWithPattern, and the file and UTF-8 readers go through
 * readStream.
 */
package app.textutil;

import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.netease.yanxuan.module.orderform.util.NoUnderLineURLSpan;

import sdk.common.FileUtils;
import app.util3.LogUtils2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {

	//代理字符（如表情符号）过滤器
	public static InputFilter controlCharFilter = new InputFilter(){
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// If any char of the inserted range is a surrogate, the whole insertion is dropped, so
			// pasting "a" plus an emoji inserts nothing; returning null keeps the input as typed.
			for (int i = start; i < end; i++) {    
	            int type = Character.getType(source.charAt(i));    
	        
	            if (type == Character.SURROGATE) {    
	            	return "";    
	            }    
        	}    
			return null;
		}};

	//空格过滤器
	public static InputFilter spaceFilter = new InputFilter()
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			// Only an insertion equal to exactly " " is dropped; longer input containing spaces
			// passes.
			if(source.equals(" "))
				return "";
			else
				return null;
		}
	};

	//换行过滤器
	public static InputFilter newlineFilter = new InputFilter()
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			if(source.equals("\n"))
				return "";
			else
				return null;
		}
	};

	public static int getChineseAwareLength(String encodedBody) 
	{

		// Each UTF-16 char is tested alone, so the anchored pattern matches a single ideograph.
		// Example: "ab中" counts 1 + 1 + 2 = 4.
		String reg = "^([\u4e00-\u9fa5\uF900-\uFA2D]+)$";		//汉字长度为2
		
		int count = 0;
		for (int i = 0; i < encodedBody.length(); i++)
		{
			String substr = encodedBody.substring(i, i+1);
			if (substr.matches(reg)) 
				count += 2;
			else
				count += 1;
		}
		return count;
	}

	public static String format2(String format, Object... args) {
		return String.format(format,args);
	}

	public static String formatDateTime(long time) {
		return formatDateTimeOptional(time,true);
	}

	public static String formatDateTimeOptional(long time, boolean month_date_padding) {
		return formatDateTimeWithOptions(time,month_date_padding,true);
	}

	public static String formatDateTimeWithOptions(long time, boolean month_date_padding, boolean withTime) {
		// Both placeholders become ".". Padded with time gives "yyyy.MM.dd HH:mm", and unpadded
		// without time gives "yyyy.M.d", because cutting at the last space drops " HH:mm".
		String pattern = "yyyy%1$sMM%2$sdd HH:mm";
		if (!month_date_padding) {
			pattern = "yyyy%1$sM%2$sd HH:mm";
		}
		if (!withTime) {
			pattern = pattern.substring(0, pattern.lastIndexOf(" "));
		}
		pattern = format2(pattern,".",".");
		return formatDateWithPattern(pattern, time);
	}

	public static String formatDateWithPattern(String pattern, long time) {
		// A zero timestamp means no time and yields an empty string.
		if (time == 0) { //1970-1-1 08:00
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
		return sdf.format(new Date(time));
	}

	/**
	 * Null and empty parts are skipped: join("a", null, "b") gives "ab".
	 */
	public static String join(String... strs) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < strs.length; i++) {
			if (!TextUtils.isEmpty(strs[i]))
				sb.append(strs[i]);
		}
		return sb.toString();
	}


	/**
	 * Example: insertEvery("12345678", 4, " ") gives "1234 5678", with no trailing separator
	 * because the last chunk takes the else branch. Invalid arguments return s unchanged.
	 */
	public static String insertEvery(String s, int len, String insertStr) {
		if(s!=null && len>0 && insertStr!=null && insertStr.length()!=0) {
			StringBuilder res = new StringBuilder();
			int start = 0;
			while(start<s.length()) {
				int end = start+len;
				if (end<s.length()) {
					res.append( s.substring(start,end)).append(insertStr);
				} else {
					res.append( s.substring(start,s.length()));
				}
				start = end;
			}
			return res.toString();
		}
		return s;
	}

	public static String readFileUtf8(File file)
	{
		try {
			return readStream(new FileInputStream(file), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static String readStreamUtf8(InputStream inputStream)
	{
		return readStream(inputStream, "UTF-8");
	}

	/**
	 * Reads in 128-byte chunks until read returns 0 or -1, always closes the input stream, and
	 * returns null on any exception, including an unknown encoding.
	 */
	public static String readStream(InputStream inputStream,String encode)
	{
		if (inputStream == null)
			return null;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			
			int byteread = 0;
			byte[] buffer = new byte[128];
			while ((byteread = inputStream.read(buffer, 0, 128)) > 0)
				outputStream.write(buffer,0,byteread);

			outputStream.flush();
			return new String(outputStream.toByteArray(),encode);
		} catch (IOException e) {
			LogUtils2.error("StringUtil", e.toString());
		} catch (Exception e) {
			LogUtils2.error("StringUtil", e.toString());
		} finally {
			FileUtils.closeQuietly(inputStream);
			FileUtils.closeQuietly(outputStream);
		}
		return null;
	}

	/**
	 * 如果s为空，就返回""
	 * @param s
	 * @return
	 */
	public static String nullToEmpty(String s) {
		if (TextUtils.isEmpty(s)) {
			return "";
		}
		return s;
	}

	public static String maskPhone(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return "";
		}
		StringBuilder newPhone = new StringBuilder(phone);
		// Stars the four chars just before the last four. Example: "12345678901" gives
		// "123****8901", "123456" gives "**3456", and a string of four chars or fewer is
		// unchanged.
		int offset = newPhone.length() - 5;
		int counter = 0;
		while (offset >= 0 && counter < 4) {
			newPhone.setCharAt(offset, '*');
			offset--;
			counter++;
		}
		return newPhone.toString();
	}

	public static boolean isEmail(String strEmail) {
		// Local part of letters, digits, "_", "-" and "."; then either a bracketed dotted-number
		// prefix or dot-ended labels; then 2–4 letters or 1–3 digits and an optional "]".
		String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		return matchesRegex(strPattern, strEmail);
	}

	public static boolean matchesRegex(String strPattern, String s) {
		// The pattern is compiled on every call, and matches() requires the whole string to match.
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(s);
		return m.matches();
	}

	public static boolean isPhoneNumber(String value) {
		// Exactly 11 digits, with no separators or prefix.
		String strPattern = "^\\d{11}$";
		return matchesRegex(strPattern, value);
	}

	public static boolean isDigits(String value) {
		// The "*" quantifier makes an empty string count as digits.
		String strPattern = "[0-9]*";
		return matchesRegex(strPattern, value);
	}

	public static String doubleToString(double num) {
		long l = (long)num;
		// A value within 1e-12 of a whole number prints without a fraction, for example 3.0
		// gives "3".
		if(Math.abs(num - l) < 0.000000000001)
			return Long.toString(l);
		else
			return Double.toString(num);
	}
	public static String floatToString(float num) {
		// Same rule as doubleToString with a 1e-6 tolerance: 2.0f gives "2", 2.5f gives "2.5".
		int l = (int)num;
		if(Math.abs(num - l) < 0.000001f)
			return Integer.toString(l);
		else
			return Float.toString(num);
	}

	public static String stripTrailingZeros2(String value) {
		if (value == null) {
			return null;
		}
		try {
			// Example: "1.500" gives "1.5"; toPlainString keeps "100" instead of "1E+2".
			// Unparseable input is returned unchanged.
			String s = new BigDecimal(value).stripTrailingZeros().toPlainString();
			if (!TextUtils.isEmpty(s)) {
				return s;
			}
		} catch (Exception e) {
		}
		return value;
	}

	public static boolean containsMask(String string) {
		if (string == null)
			return false;
		// Detects the four-star run that maskPhone produces.
		return string.contains("****");
	}


	public static void replaceUrlSpans(CharSequence text) {
		if (text instanceof Spannable) {
			Spannable charSequence = (Spannable) text;
			// An empty spannable has no spans to replace.
			if (charSequence != null && charSequence.length() <= 0) {
				return;
			}
			URLSpan[] urlSpans = charSequence.getSpans(0, charSequence.length(), URLSpan.class);
			for (URLSpan urlSpan : urlSpans) {
				int spanStart = charSequence.getSpanStart(urlSpan);
				int spanEnd = charSequence.getSpanEnd(urlSpan);
				// Each URLSpan that covers at least one char is swapped for a NoUnderLineURLSpan
				// with the same url over the same range, set with flags 0.
				if (spanStart < spanEnd) {
					NoUnderLineURLSpan newSpan = new NoUnderLineURLSpan(urlSpan.getURL());
					charSequence.removeSpan(urlSpan);
					charSequence.setSpan(newSpan, spanStart, spanEnd, 0);
				}
			}
		}
	}
}
