/*
 * Shared static string constants for single symbols such as the rouble sign, newline and percent.
 */
package ru.lanvelin.app.util;

public class AppChars
{
	public static final String SPACE = " ";
	public static final String RUB = "₽";
	public static final String PLUS = "+";
	public static final String ENTER_KEY = "⎆";
	public static final CharSequence NEW_LINE = "\n";
	public static final String PERCENT = "%";
	private String dev = "\uD83E\uDD71";
	
	
}
