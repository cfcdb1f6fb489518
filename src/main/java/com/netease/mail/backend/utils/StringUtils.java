/*
 * Static helpers for strings, characters and byte buffers: byte-per-char conversion both ways,
 * modified UTF-8 size counting, removal of control and whitespace characters, trimming, wildcard
 * matching, Sunday-style array search and charset decoding. Decoding and encoding go through one
 * cached CharsetDecoder and one CharsetEncoder per thread. getString and tryGetString reset that
 * decoder and set its error actions on every call, so a decoder taken from getCharsetDecoder
 * should not be held across another decoding call on the same thread. Several methods return the
 * very same String instance when there is nothing to change.
 */
package com.netease.mail.backend.utils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.UnsupportedCharsetException;

public class StringUtils {

	public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
	public static final Charset CHARSET_GBK = Charset.forName("GB18030");
	public static final Charset CHARSET_ISO_8859_1 = Charset.forName("ISO-8859-1");
	
	/**
	 * HT, LF, CR and SP hold character code points as ints, so they compare directly against
	 * chars.
	 */
	public static final String CRLF = "\r\n";
	public static final int HT = 9;
	public static final int LF = 10;
	public static final int CR = 13;
	public static final int SP = 32;
	
	public static final String EMPTY = "".intern();
	
	/**
	 * Encoders keep internal state, so each thread caches its own; the slot holds one encoder and
	 * is replaced when a different charset is asked for.
	 */
	private static final ThreadLocal<CharsetEncoder>
	localCharsetEncoder = new ThreadLocal<CharsetEncoder>();
	
	/**
	 * Same per-thread single-slot cache as above, for decoders; tryGetString and getString both
	 * draw from it.
	 */
	private static final ThreadLocal<CharsetDecoder>
	localCharsetDecoder = new ThreadLocal<CharsetDecoder>();
	
	public static String binaryToString(ByteBuffer buffer) {
		if (buffer == null) {
			return null;
		}
		int remaining = buffer.remaining();
		if (remaining == 0) {
			return EMPTY;
		}
		char[] chars = new char[remaining];
		for (int i = 0; i < remaining; ++i) {
			chars[i] = (char)(buffer.get() & 0xff);
		}
		return new String(chars);
	}
	
	// size in modified UTF-8, where NUL takes two bytes
	public static int calculateUTFSize(CharSequence sequence) {
		int size = 0;
		for (int i = 0; i < sequence.length(); ++i) {
			char c = sequence.charAt(i);
			if (c >= 0x0001 && c <= 0x007f) {
				size++;
			} else if (c >= 0x0800 && c <= 0xffff) {
				size += 3;
			} else if (c >= 0x10000) {
				size += 4;
			} else {
				size += 2;
			}
		}
		return size;
	}
	
	public static String stripControlCharacters( String input )
	{
	    if ( input == null )
	    {
	        return null;
	    }

	    int first;

	    // find the first character to drop
	    for ( first = 0; first < input.length(); first++ )
	    {
	        char current = input.charAt( first );

	        // control characters, Unicode non-characters and surrogates aren't acceptable
	        if ( current < 0x20 && current != '\t' && current != '\n' && current != '\r'
	            || current == '\ufffe' || current == '\uffff' || current > 0xd7ff && current < 0xe000 )
	        {
	            break;
	        }
	    }

	    // No character needs dropping, so the input instance itself comes back without copying.
	    if ( first >= input.length() )
	    {
	        return input;
	    }
	    
	    // copy acceptable characters
	    StringBuilder buffer = new StringBuilder( input.substring( 0, first ) );

	    for ( int i = first; i < input.length(); i++ )
	    {
	        char current = input.charAt( i );

	        if ( ( current >= 0x20 || current == '\t' || current == '\n' || current == '\r' )
	            && current != '\ufffe' && current != '\uffff' && ( current <= 0xd7ff || current >= 0xe000 ) )
	        {
	            buffer.append( current );
	        }
	    }

	    return buffer.toString();
	}
	
	public static String stripControlAndWhiteSpaceChars( String input )
	{
	    if ( input == null )
	    {
	        return null;
	    }

	    int first;

	    // find the first character to drop
	    for ( first = 0; first < input.length(); first++ )
	    {
	        char current = input.charAt( first );

	        // whitespace, control characters, Unicode non-characters and surrogates aren't acceptable
	        if ( current <= 0x20 || current == '\ufffe' || current == '\uffff' || current > 0xd7ff && current < 0xe000 )
	        {
	            break;
	        }
	    }

	    if ( first >= input.length() )
	    {
	        return input;
	    }
	    
	    // copy non-whitespace
	    StringBuilder buffer = new StringBuilder( input.substring( 0, first ) );

	    for ( int i = first; i < input.length(); i++ )
	    {
	        char current = input.charAt( i );

	        if ( current > 0x20 && current != '\ufffe' && current != '\uffff'
	            && ( current <= 0xd7ff || current >= 0xe000 ) )
	        {
	            buffer.append( current );
	        }
	    }

	    return buffer.toString();
	}
	
	public static String trimCharacter(String str, char c) {
		if (str == null) {
			return null;
		}
		int start, end;
		for (start = 0; start < str.length(); ++start) {
			if (str.charAt(start) != c) {
				break;
			}
		}
		// The whole string consists of c.
		if (start >= str.length()) {
			return StringUtils.EMPTY;
		}
		// This loop stops at start at the latest, since charAt(start) is known not to be c.
		// "--ab-" with '-' gives start 2 and end 3, so substring(2, 4) returns "ab".
		for (end = str.length() - 1; end > start; --end) {
			if (str.charAt(end) != c) {
				break;
			}
		}
		if (start == 0 && end == str.length() - 1) {
			return str;
		}
		return str.substring(start, end + 1);
	}
	
	public static String trimToNull(String str) {
		if (str == null) {
			return null;
		}
		String ret = str.trim();
		return isEmpty(ret) ? null : ret;
	}
	
	public static String tryGetString(ByteBuffer buffer, Charset charset) 
							throws CharacterCodingException {
		if (buffer == null) {
			return null;
		}
		int remaining = buffer.remaining();
		if (remaining == 0) {
			return EMPTY;
		}
		// The decoder is per thread and shared with getString, so the REPORT actions must be set
		// on every call.
		CharsetDecoder decoder = getCharsetDecoder(charset);
		decoder.onMalformedInput(CodingErrorAction.REPORT)
			   .onUnmappableCharacter(CodingErrorAction.REPORT);
		// Room for remaining * maxCharsPerByte chars fits any full decode. An overflow result is
		// not expected, but it would still throw through throwException.
		CharBuffer cb = CharBuffer.wrap(new char[(int)(remaining * decoder.maxCharsPerByte())]);
		decoder.reset();
		CoderResult result = decoder.decode(buffer, cb, true);
		try {
			// An error result throws MalformedInputException or UnmappableCharacterException. The
			// buffer is then left where decoding stopped, not at its limit.
			if (result.isError() || !result.isUnderflow()) {
				result.throwException();
			} else {
				// Flushing after decode with endOfInput true lets stateful charsets emit their
				// final chars.
				result = decoder.flush(cb);
				if (!result.isUnderflow()) {
					result.throwException();
				}
			}
		} finally {
			decoder.reset();
		}
		
		((Buffer) buffer).position(buffer.limit());
		return ((Buffer) cb).flip().toString();
	}
	
	public static String getString(ByteBuffer buffer, Charset charset) {
		if (buffer == null) {
			return null;
		}
		int remaining = buffer.remaining();
		if (remaining == 0) {
			return EMPTY;
		}
		CharsetDecoder decoder = getCharsetDecoder(charset);
		// Malformed or unmappable bytes become the decoder's replacement string. A non-underflow
		// result is therefore unexpected and is rethrown wrapped in RuntimeException.
		decoder.onMalformedInput(CodingErrorAction.REPLACE)
			   .onUnmappableCharacter(CodingErrorAction.REPLACE);
		CharBuffer cb = CharBuffer.wrap(new char[(int)(remaining * decoder.maxCharsPerByte())]);
		decoder.reset();
		CoderResult result = decoder.decode(buffer, cb, true);
		try {
			if (!result.isUnderflow()) {
				result.throwException();
			}
			result = decoder.flush(cb);
			if (!result.isUnderflow()) {
				result.throwException();
			}
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		} finally {
			decoder.reset();
		}
		
		((Buffer) buffer).position(buffer.limit());
		return ((Buffer) cb).flip().toString();
	}
	
	/**
	 * A null charset means the platform default. If the cached decoder's charset differs, a new
	 * decoder replaces it, so alternating charsets on one thread build a new decoder each time.
	 * reset does not restore error actions, so a reused decoder keeps those set by the last
	 * caller.
	 */
	public static CharsetDecoder getCharsetDecoder(Charset charset) {
		if (charset == null) {
			charset = Charset.defaultCharset();
		}
		
		final ThreadLocal<CharsetDecoder> threadDecoder = localCharsetDecoder;
		CharsetDecoder decoder = threadDecoder.get();
		
		if (!(decoder != null && decoder.charset().compareTo(charset) == 0)) {
			decoder = charset.newDecoder();
			threadDecoder.set(decoder);
		} else {
			decoder.reset();
		}
		
		return decoder;
	}
	
	public static CharsetDecoder getCharsetDecoder(String charsetName) 
							throws UnsupportedCharsetException {
		// Charset.forName throws for an unknown or illegal charset name; null falls back to the
		// default charset.
		return charsetName == null ? 
				getCharsetDecoder((Charset)null) : getCharsetDecoder(Charset.forName(charsetName));
	}
	
	public static CharsetEncoder getCharsetEncoder(Charset charset) {
		if (charset == null) {
			charset = Charset.defaultCharset();
		}
		
		final ThreadLocal<CharsetEncoder> threadEncoder = localCharsetEncoder;
		CharsetEncoder encoder = threadEncoder.get();
		
		// As with decoders, one encoder per thread is cached, replaced whenever the requested
		// charset changes.
		if (!(encoder != null && encoder.charset().compareTo(charset) == 0)) {
			encoder = charset.newEncoder();
			threadEncoder.set(encoder);
		} else {
			encoder.reset();
		}
		
		return encoder;
	}
	
	public static CharsetEncoder getCharsetEncoder(String charsetName) 
			throws UnsupportedCharsetException {
		return charsetName == null ? 
				getCharsetEncoder((Charset)null) : getCharsetEncoder(Charset.forName(charsetName));
		}
	
	public static boolean isEmpty(String input) {
		return input == null || input.isEmpty(); 
	}

	public static boolean isNotEmpty(String input) {
		return !isEmpty(input);
	}
	
	public static String trimToEmpty(String input) {
		return input == null ? EMPTY : input.trim();
	}
	
	//do not handle surrogate
	public static String capitalize(String str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return str;
		}
		return new StringBuilder(strLen)
					.append(Character.toTitleCase(str.charAt(0)))
					.append(str.substring(1))
					.toString();
	}
	
	/**
	 * Every char at or below 0x20 counts as whitespace. A run of them becomes one space, a leading
	 * space is kept and a trailing one is dropped. "\ta  b\n" gives " a b", and "  " gives "". The
	 * builder is never empty here because the first char is always appended.
	 */
	public static String compressWhitespace(String src) {
		if (src == null || src.equals("")) {
			return src;
		}
		
		StringBuilder sb = new StringBuilder();
		int len = src.length();
		char currentChar = ' ';
		int lastCharWritten = -1;
		
		for (int i = 0; i < len; ++i) {
			currentChar = src.charAt(i);
			if (currentChar <= 0x20) {
				// lastCharWritten starts at -1, so the first whitespace char is always written as
				// a space.
				if (SP != lastCharWritten) {
					currentChar = SP;
				} else {
					continue;
				}
			}
			sb.append(currentChar);
			lastCharWritten = currentChar;
		}
		
		int sbLen = sb.length();
		if (sb.charAt(sbLen - 1) == SP) {
			sb.setLength(sbLen - 1);
		}
		
		return sb.toString();
	}
	
	public static boolean isBlank(String str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; ++i) {
			// Uses Character.isWhitespace, a different whitespace test from the <= 0x20 rule in
			// compressWhitespace.
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	
	public static final int SERACH_USE_SUNDAY_THRESHOLD_LENGTH = 1000;
	
	/**
	 * Sunday-style search. After a failed compare, the window moves by the table entry for the low
	 * byte of the char just past it. The caller supplies shiftTable; it must have at least 256
	 * entries, and each should be at least 1 for the loop to advance. With every entry 1 it
	 * becomes a plain left-to-right scan. Returns the first match index at or after start, or -1.
	 */
	public static int indexOf(char[] src, char[] pattern, 
					int start, int[] shiftTable) {
		if (pattern.length + start > src.length) {
			return -1;
		}
		
		final int sourceCount = src.length;
		final int targetCount = pattern.length;
		final int maxIndex = sourceCount - targetCount;
		
		int i = start;
		boolean match = false;
		
		while (i <= maxIndex) {
			match = true;
			for (int j = 0; j < targetCount; ++j) {
				if (src[i + j] != pattern[j]) {
					match = false;
					break;
				}
			}
			
			if (match) {
				return i;
			}

			final int threshold = i + targetCount;
			// With no char after the window, the window already sits at maxIndex, so no later
			// position exists.
			if (threshold < sourceCount) {
				i += shiftTable[src[threshold] & 0xff];				
			} else {
				break;
			}
		}
		
		return -1;
	}
	
	/**
	 * An empty string returns true, since no char fails the letter test.
	 */
	public static boolean isAlpha(String str) {
		if (str == null) {
			return false;
		}
		
		final int len = str.length();
		for (int i = 0; i < len; ++i) {
			if (!Character.isLetter(str.charAt(i))) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Returns the length of the leading run free of any char in pattern, or src.length() if none
	 * occurs. strcspn("abc;d", ';', ',') returns 3.
	 */
	public static int strcspn(String src, char... pattern) {
		int i;
		
		for (i = 0; i < src.length(); ++i) {
			char c = src.charAt(i);
			boolean match = false;
			
			for (char p : pattern) {
				if (p == c) {
					match = true;
					break;
				}
			}
			
			if (match) {
				break;
			}
		}
		
		return i;
	}
	
	/**
	 * A negative length gives EMPTY. A length at or past the end returns str itself.
	 */
	public static String left(String str, int length) {
		if (str == null) {
			return null;
		}
		if (length < 0) {
			return StringUtils.EMPTY;
		}
		int strLen = str.length();
		if (strLen <= length) {
			return str;
		} else {
			return str.substring(0, length);
		}
	}
	
	/**
	 * The wildcards '*' and '?' are read from src, and pattern is the literal text being matched.
	 * For "a*c" against "abbc": 'a' matches, the '*' run is skipped, the text is scanned to the
	 * next 'c' and the rest is matched recursively, giving true.
	 */
	public static boolean wildcardCompare(String src, int srcIdx,
							String pattern, int wilIdx) {	
		while (wilIdx < pattern.length() && srcIdx < src.length()) {
			if (src.charAt(srcIdx) == '*') {
				while (srcIdx < src.length() && src
						.charAt(srcIdx) == '*') {
					srcIdx++;
				}
				
				if (srcIdx == src.length()) {
					return true;
				}
				
				// Advances through the text to the next char that can start the rest of src. Any
				// char qualifies when that next src char is '?'.
				while (wilIdx < pattern.length()
						&& pattern.charAt(wilIdx) != src.charAt(srcIdx)
						&& src.charAt(srcIdx) != '?') {
					wilIdx++;
				}
				
				if (wilIdx == pattern.length()) {
					return false;
				}
				
				if (wildcardCompare(src, srcIdx + 1, pattern,
						wilIdx + 1)) {
					return true;
				}
				
				// After a failed recursive try, srcIdx steps back onto the last '*', so the next
				// loop pass re-enters this branch and tries a later text position.
				srcIdx--;
				if (wilIdx == pattern.length() - 1) {
					return false;
				}
				wilIdx++;
			} else if (src.charAt(srcIdx) == '?'
					|| pattern.charAt(wilIdx) == src.charAt(srcIdx)) {
				wilIdx++;
				srcIdx++;
			} else {
				return false;
			}
		}
		// Text left over with src used up means no match. Text used up means only '*' may remain
		// in src.
		if ((srcIdx == src.length()) && (wilIdx < pattern.length())) {
			return false;
		}
		while (srcIdx < src.length() && src.charAt(srcIdx) == '*') {
			srcIdx++;
		}
		return srcIdx == src.length();
	}
	
	public static byte[] stringToBinary(String str) {
		if (str == null) {
			return null;
		}
		if (str.isEmpty()) {
			return new byte[0];
		}

		byte[] bytes = new byte[str.length()];
		ResizableByteBuffer buff = null;
		
		int i = 0;
		int len = str.length();
		
		//bytes as many as possible
		for (; i < len; ++i) {
			char c = str.charAt(i);
			if (c <= 256) {
				bytes[i] = (byte)c;
			} else {
				//If too big, use ResizableByteBuffer
				buff = ResizableByteBuffer.allocate(len * 2, false);
				buff.put(bytes, 0, i);
				buff.put((byte)(c >> 8));
				buff.put((byte)c);
				// The break skips the for-loop increment, so i is advanced here to avoid writing
				// the wide char twice.
				++i;
				break;
			}
		}
		//no more than bytes.len
		if (buff == null) {
			return bytes;
		} else {
			for (; i < len; ++i) {
				char c = str.charAt(i);
				if (c > 256) {
					buff.put((byte)(c >> 8));
				}
				buff.put((byte)c);
			}
			
			// On the fast path the result has exactly one byte per char. Here, flip turns the
			// written bytes into the result array.
			return buff.flip().getAsBytes();
		}
	}
}
