/*
 * Builds a LetterDrawable whose letters are the initials of a user's full name. The User-only
 * overload takes a ready color int and an unconverted size. The Context overloads resolve color
 * resources and pass the size through ViewUtils.dpToPx, and the last one also sets the letter
 * color.
 */
package com.valrinex.android.files.presentation.ui.drawable;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.presentation.ui.helper.NameHelper;
import com.valrinex.android.library.common.util.ViewUtils;

public class UserLetterDrawable extends LetterDrawable {

	public static UserLetterDrawable create(User user, int backgroundColor, int size) {
		return new UserLetterDrawable(getLettersFromUser(user), backgroundColor, size);
	}

	public static UserLetterDrawable create(Context context, User user, @ColorRes int colorResId, int size) {
		return new UserLetterDrawable(getLettersFromUser(user), ContextCompat.getColor(context, colorResId), ViewUtils.dpToPx(size));
	}

	public static UserLetterDrawable create(Context context, User user, @ColorRes int backgroundColorResId, @ColorRes int textColorResId, int size) {
		return new UserLetterDrawable(getLettersFromUser(user), ContextCompat.getColor(context, backgroundColorResId), ContextCompat.getColor(context, textColorResId), ViewUtils.dpToPx(size));
	}

	/**
	 * A null user yields null letters, which are passed straight to LetterDrawable. Otherwise,
	 * NameHelper derives the initials from fullName().
	 */
	private static String getLettersFromUser(User user) {
		if (user == null) {
			return null;
		}
		return NameHelper.getInitialsForUserName(user.fullName());
	}

	protected UserLetterDrawable(String letters, int backgroundColor, int size) {
		super(letters, backgroundColor, size);
	}

	protected UserLetterDrawable(String letters, int backgroundColor, int letterColor, int size) {
		super(letters, backgroundColor, letterColor, size);
	}

}
