/*
 * Turns message text that carries raw mention tokens of the form <@id|name> into styled Android
 * spans, and builds those tokens and their search-filter forms in the other direction. Parsing
 * methods compile AT_REGEX_STR and replace each token with a display form, usually "@name ". They
 * pass the result through HtmlUtils.formatterHtml, then walk the final string to place color,
 * background or click spans on each display form in match order. Chat input methods color and
 * collect mentions from maps of ChatInputView.ParamHolder entries, and search methods do the same
 * for SearchParamHolder maps and filter prefixes. The remaining methods color fixed labels or
 * parts of a TextView's text. Every member is static, and no state is kept beyond the public
 * status label strings.
 */
package com.bravivio.imui.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bravivio.imui.chatinput.ChatInputView;
import com.bravivio.imui.messages.MsgListAdapter;
import com.bravivio.imui.messages.SystemViewHolder;
import com.bravivio.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpan {
	private static final String AT_REGEX_STR = "<@([^|]+)\\|([^>]+)>";
	private static final String HIGH_LIGHT_REGEX_STR = "<em>[\\s\\S]*</em>";
	private static final String AT_REGEX_STR2 = "@[^@]* ";
	private static final String AT_REGEX_STR_FROM = "from:@[^@]* ";
	private static final String AT_REGEX_STR_IN_1 = "in:#[^#]* ";
	private static final String AT_REGEX_STR_IN_2 = "#[^#]* ";
	private static final String AT_REGEX_STR_IN = "in:@[^@]* ";
	private static final String AT_REGEX_STR3 = "@[^@^ ]* ";
	private static final String NAME_REGEX_STR = "<([^|]+)\\|([^>]+)>";
	/**
	 * Raw search-filter tokens built by buildFromAtText, buildInText and buildInJingText. They
	 * follow the same id and name rules as AT_REGEX_STR, with a from:, in: or in: prefix, and the
	 * last uses '#' in place of '@'.
	 */
	public static final String AT_SEARCH_REGEX_STR_FROM = "from:<@([^|]+)\\|([^>]+)>";
	public static final String AT_SEARCH_REGEX_STR_IN = "in:<@([^|]+)\\|([^>]+)>";
	public static final String AT_SEARCH_REGEX_STR_IN_JING = "in:<#([^|]+)\\|([^>]+)>";
	/**
	 * Date as year/month/day. The year has four digits from 1000 to 9999, the month runs 1 to 12
	 * and the day 1 to 31, and month and day may each have a leading zero. The day is not checked
	 * against the month.
	 */
	public static final String TIME_1 = "[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";
	/**
	 * TIME_2 and TIME_3 are the after: and before: filters ending in one whitespace character.
	 * TIME_4 and TIME_5 below are the same filters without it, for a date that ends the text.
	 */
	public static final String TIME_2 = "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s";
	public static final String TIME_3 = "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s";

	public static final String TIME_4 = "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";
	public static final String TIME_5 = "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";

	/**
	 * Prefix labels recognised by buildAtTextColor; they are public and not final. readStatus and
	 * unreadStatus are four characters long, which matches the fixed span end of 4 used there.
	 */
	public static String atMe = "[有人@你]";
	public static String readStatus = "[已读]";
	public static String unreadStatus = "[未读]";

	/**
	 * @description 是否为@信息
	 * @param displayText
	 * @return
	 */
	public static boolean isContainAt(String displayText){
		// Null or empty text gives false. Otherwise the result is true as soon as one raw mention
		// token is found anywhere in the string.
		boolean isContain = false;
		if (!TextUtils.isEmpty(displayText)){
			Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			Matcher matcher = atPattern.matcher(displayText);
			if (matcher.find()) {
				isContain = true;
			}
		}
		return isContain;
	}
	/**
	 * @description 解析@信息
	 * @param displayText
	 * @return
	 */
	public static SpannableString converseAtInfo(String displayText){
		return converseAtInfo(displayText, true);
	}
	/**
	 * @description 解析@
	 * @param displayText
	 * @return
	 */
	public static SpannableString converseAtInfo(String displayText, boolean isShowAt){
		// Returns null for null or empty text. Each token's name is cut between its first '|' and
		// first '>', then the token is replaced by "@name " or by the bare name. The matcher keeps
		// scanning the original string while displayText is rebuilt, and String.replace swaps
		// every copy of the same token at once. So "<@u1|Tom> and <@u1|Tom>" becomes "@Tom  and
		// @Tom " after the first match, and the second match changes nothing. formatterHtml runs
		// only after all tokens are replaced.
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			Matcher matcher = atPattern.matcher(displayText);
			while (matcher.find()){
				String atInfo = matcher.group();
				String userName = atInfo.substring(atInfo.indexOf("|") + 1, atInfo.indexOf(">"));
				String atText;
				if (isShowAt){
					atText = buildAtShowText(userName);
				}else{
					atText = userName;
				}
				displayText = displayText.replace(atInfo, atText);
			}
			displayText = HtmlUtils.formatterHtml(displayText);
			spannableString = new SpannableString(displayText);
		}
		return spannableString;
	}
	/**
	 * @description 获取普通文本
	 * @param displayText
	 * @return
	 */
	public static String parseAtInfo(String displayText){
		// Same conversion as converseAtInfo with the @ prefix, flattened to a plain String; null
		// or empty input gives "" instead of null.
		SpannableString spannableString = converseAtInfo(displayText);
		if (spannableString != null){
			return spannableString.toString();
		}
		return "";
	}
	/**
	 * @description 列表展示
	 * @param displayText
	 * @param onAtInfoClickListener
	 * @return
	 */
	public static SpannableString getSystemOpText(TextView mTextView, String displayText, boolean showRevoke, boolean showEdit, MsgListAdapter.OnAtInfoClickListener onAtInfoClickListener, SystemViewHolder.OnInviteRevokeListener withdrawCheckListener){
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			// The action label is appended before parsing, so it goes through formatterHtml with
			// the names. Revoke wins when both flags are set, and its span is found later with
			// lastIndexOf because the label sits at the end.
			if (showRevoke) {
				displayText += " 撤销";
			} else if (showEdit) {
				displayText += " 重新编辑";
			}
			Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			Matcher matcher = atPattern.matcher(displayText);
			List<String> userNames = new ArrayList<>();
			List<String> ids = new ArrayList<>();
			while (matcher.find()){
				String atInfo = matcher.group();
				// The id lies between the first '@' and the first '|' of the token, and the name
				// between the first '|' and the first '>'. Names are padded with spaces in the
				// text but stored bare, so each later search and span cover only the name.
				String userId = atInfo.substring(atInfo.indexOf("@") + 1, atInfo.indexOf("|"));
				String userName = atInfo.substring(atInfo.indexOf("|") +1 , atInfo.indexOf(">"));
				userNames.add(userName);
				ids.add(userId);
				displayText = displayText.replace(atInfo, " " + userName + " ");
			}
			displayText = HtmlUtils.formatterHtml(displayText);
			spannableString = new SpannableString(displayText);
			String tempText = displayText;
			// Offsets come from searching the final string after formatterHtml, not from match
			// positions. start is the absolute offset just past the previous span, and tempText is
			// the text from there on, so the index found in tempText plus start is absolute. For "
			// Tom  joined 撤销" and the name "Tom": it is found at 1, the span is [1,4), start
			// becomes 4 and tempText becomes "  joined 撤销". A name not found in the rest is
			// skipped and does not move start.
			int start = 0;
			for (int i = 0; i < userNames.size(); i++) {
				if (tempText.indexOf(userNames.get(i)) != - 1){
					final int index = i;
					ClickableSpan clickableSpanOne = new ClickableSpan() {
						@Override
						public void onClick(@NonNull View widget) {
							if (onAtInfoClickListener != null) {
								// ids and userNames are filled in the same order, so index picks
								// the id of the tapped name.
								onAtInfoClickListener.onAtInfoClick(ids.get(index));
							}
						}
						@Override
						public void updateDrawState(@NonNull TextPaint ds) {
							ds.setColor(Color.parseColor("#FF6710"));
						}
					};
					start += tempText.indexOf(userNames.get(i));
					spannableString.setSpan(clickableSpanOne, start, start + userNames.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					start += userNames.get(i).length();
					if (displayText.length() > start) {
						tempText = displayText.substring(start);
					} else {
						tempText = "";
					}
				}
			}
			// Only one action span is added, matching the single label appended above.
			if (showRevoke) {
				ClickableSpan revokeClickSpan = new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						if (withdrawCheckListener != null) {
							withdrawCheckListener.onInviteRevoke();
						}
					}
					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						ds.setColor(Color.parseColor("#FF6710"));
					}
				};
				int revokeStart = displayText.lastIndexOf(" 撤销");
				spannableString.setSpan(revokeClickSpan, revokeStart, revokeStart + " 撤销".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else if (showEdit) {
				ClickableSpan editClickSpan = new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						if (withdrawCheckListener != null) {
							withdrawCheckListener.onEdit();
						}
					}
					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						ds.setColor(Color.parseColor("#FF6710"));
					}
				};
				int editStart = displayText.lastIndexOf(" 重新编辑");
				spannableString.setSpan(editClickSpan, editStart, editStart + " 重新编辑".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (mTextView != null) {
				// ClickableSpan receives taps only through a movement method. It is set whenever a
				// TextView is given, even with no names, since the action label can be clickable
				// too.
				mTextView.setMovementMethod(new LinkMovementClickMethod());
			}
		}
		return spannableString;
	}

	/**
	 * @description 列表展示
	 * @param displayText
	 * @return
	 */
	public static SpannableString getText(TextView mTextView, String displayText, MsgListAdapter.OnAtInfoClickListener onAtInfoClickListener){
		// Uses the "@name " display form for mentions.
		return getText(mTextView, displayText, true, "#3072F6", onAtInfoClickListener);
	}
	/**
	 * @description 列表展示
	 * @param displayText
	 * @param onAtInfoClickListener
	 * @return
	 */
	public static SpannableString getText(TextView mTextView, String displayText, boolean displayAt, String color, MsgListAdapter.OnAtInfoClickListener onAtInfoClickListener){
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			Matcher matcher = atPattern.matcher(displayText);
			List<String> userNames = new ArrayList<>();
			List<String> ids = new ArrayList<>();
			while (matcher.find()){
				String atInfo = matcher.group();
				String userId = atInfo.substring(atInfo.indexOf("@") + 1, atInfo.indexOf("|"));
				String userName = atInfo.substring(atInfo.indexOf("|") + 1, atInfo.indexOf(">"));
				String atText;
				// With displayAt, the token becomes "@name " and the stored search key is trimmed
				// to "@name", so the trailing space gets no background. Without it, the text gets
				// " name " and the key is "name".
				if (displayAt){
					atText = buildAtShowText(userName);
				}else{
					atText = userName;
				}
				userNames.add(atText.trim());
				ids.add(userId);
				displayText = displayText.replace(atInfo, displayAt?atText: " " + atText + " ");
			}
			displayText = HtmlUtils.formatterHtml(displayText);
			spannableString = new SpannableString(displayText);
			String tempText = displayText;
			int start = 0;
			for (int i = 0; i < userNames.size(); i++) {
				if (tempText.indexOf(userNames.get(i)) != - 1){
					final int index = i;
					ClickableSpan clickableSpanOne = new ClickableSpan() {
						@Override
						public void onClick(@NonNull View widget) {
							if (onAtInfoClickListener != null) {
								onAtInfoClickListener.onAtInfoClick(ids.get(index));
							}
						}
					};
					// Each name gets a RoundBackgroundColorSpan built from two colors and a click
					// span over the same range. This ClickableSpan keeps its default drawing, so
					// the TextView's link color and underline also apply.
					RoundBackgroundColorSpan backgroundColorSpan = new RoundBackgroundColorSpan(Color.parseColor("#D6F1FF"), Color.parseColor("#1264A3"));
					start += tempText.indexOf(userNames.get(i));
					spannableString.setSpan(backgroundColorSpan, start, start + userNames.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					spannableString.setSpan(clickableSpanOne, start, start + userNames.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					start += userNames.get(i).length();
					if(displayText.length() > start){
						tempText = displayText.substring(start);
					}else{
						tempText = "";
					}
				}
			}
			// The movement method is set only when at least one mention was found.
			if (mTextView != null && !userNames.isEmpty()) {
				mTextView.setMovementMethod(new LinkMovementClickMethod());
			}
		}
		return spannableString;
	}

	/**
	 * @description 列表展示
	 * @param displayText
	 * @param displayAt
	 * @return
	 */
	public static SpannableString getTextWithNoClick(String displayText, boolean displayAt){
		// Color-only variant that returns null for null or empty text. With displayAt false, names
		// are still rewritten to "@name " but left uncolored. The stored keys keep the trailing
		// space, so each span covers the whole "@name ".
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			Matcher matcher = atPattern.matcher(displayText);
			List<String> userNames = new ArrayList<>();
			List<String> ids = new ArrayList<>();
			while (matcher.find()){
				String atInfo = matcher.group();
				String userId = atInfo.substring(atInfo.indexOf("@") + 1, atInfo.indexOf("|"));
				String userName = atInfo.substring(atInfo.indexOf("|") + 1, atInfo.indexOf(">"));
				String atText = buildAtShowText(userName);
				userNames.add(atText);
				ids.add(userId);
				displayText = displayText.replace(atInfo, atText);
			}
			displayText = HtmlUtils.formatterHtml(displayText);
			spannableString = new SpannableString(displayText);
			int start = 0;
			String tempText = displayText;
			if (displayAt) {
				for (int i = 0; i < userNames.size(); i++) {
					if (tempText.indexOf(userNames.get(i)) != -1) {
						ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
						// The span starts at the index found in tempText plus start, which is the
						// end of the previous span. substring at a start equal to the length
						// yields "", so the last name needs no guard.
						spannableString.setSpan(foregroundColorSpan, tempText.indexOf(userNames.get(i)) + start, tempText.indexOf(userNames.get(i)) + start + userNames.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						start += tempText.indexOf(userNames.get(i)) + userNames.get(i).length();
						tempText = displayText.substring(start);
					}
				}
			}
		}
		return spannableString;
	}
	/**
	 * @description 列表展示
	 * @param displayText
	 * @return
	 */
	public static SpannableString getTextWithNoClick(String displayText){
		return getTextWithNoClick(displayText, true);
	}
	/**
	 * @description 构建AT信息
	 * @param userId
	 * @param userName
	 * @return
	 */
	public static String buildAtText(String userId, String userName){
		// Returns "" when userId is null or empty. The name is inserted as is, so a null name
		// becomes the text "null".
		String atInfo = "";
		if (!TextUtils.isEmpty(userId)){
			atInfo = "<@" + userId + "|" + userName + ">";
		}
		return atInfo;
	}
	/**
	 * @description 构建From AT信息
	 * @param userId
	 * @param userName
	 * @return
	 */
	public static String buildFromAtText(String userId, String userName){
		String atInfo = "";
		if (!TextUtils.isEmpty(userId)){
			// Same empty-id rule as buildAtText; the result matches AT_SEARCH_REGEX_STR_FROM.
			atInfo = "from:<@" + userId + "|" + userName + ">";
		}
		return atInfo;
	}
	/**
	 * @description 构建IN AT信息
	 * @param conversationId
	 * @param groupName
	 * @return
	 */
	public static String buildInText(String conversationId, String groupName){
		String atInfo = "";
		if (!TextUtils.isEmpty(conversationId)){
			// Uses '@' even though the id is a conversation id. The token therefore matches
			// AT_SEARCH_REGEX_STR_IN, and AT_REGEX_STR also finds the "<@...>" part inside it.
			atInfo = "in:<@" + conversationId + "|" + groupName + ">";
		}
		return atInfo;
	}
	/**
	 * @description 构建IN AT信息 井
	 * @param conversationId
	 * @param groupName
	 * @return
	 */
	public static String buildInJingText(String conversationId, String groupName){
		String atInfo = "";
		if (!TextUtils.isEmpty(conversationId)){
			// '#' in place of '@' keeps this token out of AT_REGEX_STR, so only
			// AT_SEARCH_REGEX_STR_IN_JING finds it.
			atInfo = "in:<#" + conversationId + "|" + groupName + ">";
		}
		return atInfo;
	}
	/**
	 * @description 构建@展示文本
	 * @param userName
	 * @return
	 */
	public static String buildAtShowText(String userName){
		// The trailing space ends the display form. AT_REGEX_STR3 needs it, and getText trims it
		// away before searching.
		return "@" + userName + " ";
	}
	/**
	 * @description 构建from:@展示文本
	 * @param userName
	 * @return
	 */
	public static String buildAtShowFromText(String userName){
		// Placed in text, this form is what AT_REGEX_STR_FROM matches.
		return "from:@" + userName + " ";
	}
	/**
	 * @description 构建in:@展示文本
	 * @param userName
	 * @return
	 */
	public static String buildAtShowInText(String userName){
		return "in:@" + userName + " ";
	}
	/**
	 * @description 构建in:#展示文本
	 * @param userName
	 * @return
	 */
	public static String buildAtShowInJingText(String userName){
		return "in:#" + userName + " ";
	}
	/**
	 * @description 构建@me
	 * @return
	 */
	public static String buildAtShowFromMeText(){
		// Has no '@' and no trailing space, so none of the mention patterns here match it.
		return "from:me";
	}
	/**
	 * @description 构建@文本
	 * @param userName
	 * @return
	 */
	public static SpannableString buildAtText(String userName) {
		String displayText = buildAtShowText(userName);
		SpannableString spannableString = new SpannableString(displayText);
		// Colors the whole display form, trailing space included.
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
		spannableString.setSpan(foregroundColorSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * @description 构建@文本
	 * @param userName
	 * @return
	 */
	public static SpannableString buildAtFromText(String userName) {
		String displayText = buildAtShowFromText(userName);
		SpannableString spannableString = new SpannableString(displayText);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
		spannableString.setSpan(foregroundColorSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * @description 构建@文本
	 * @param userName
	 * @return
	 */
	public static SpannableString buildAtInText(String userName) {
		String displayText = buildAtShowInText(userName);
		SpannableString spannableString = new SpannableString(displayText);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
		spannableString.setSpan(foregroundColorSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * @description 构建@文本
	 * @param userName
	 * @return
	 */
	public static SpannableString buildAtInJingText(String userName) {
		String displayText = buildAtShowInJingText(userName);
		SpannableString spannableString = new SpannableString(displayText);
		// The channel label here and the from:me label below use #D9000000 instead of the blue
		// used by the mention builders.
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D9000000"));
		spannableString.setSpan(foregroundColorSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}
	/**
	 * @description 构建@文本
	 * @return
	 */
	public static SpannableString buildFromMeText() {
		String displayText = buildAtShowFromMeText();
		SpannableString spannableString = new SpannableString(displayText);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D9000000"));
		spannableString.setSpan(foregroundColorSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * @description 判断userName是否属于at列表
	 * @param inputText
	 * @param atInfoMaps
	 * @return
	 */
	public static boolean isBelongsAtList(String inputText, Map<String, ChatInputView.ParamHolder> atInfoMaps){
		// A null or empty map gives false. Otherwise the result is true only when inputText
		// exactly equals some holder's atText; keys are not compared and null holders are skipped.
		// inputText must not be null once the map has entries.
		if (atInfoMaps == null || atInfoMaps.isEmpty()){
			return false;
		}
		for (String displayNameCache: atInfoMaps.keySet()
		) {
			ChatInputView.ParamHolder paramHolder = atInfoMaps.get(displayNameCache);
			if (paramHolder == null){
				continue;
			}
			if (inputText.equals(paramHolder.atText)){
				return true;
			}
		}
		return false;
	}
	/**
	 * @description 添加@信息到文本
	 * @param inputText
	 * @param atInfoMaps
	 * @return
	 */
	public static SpannableString buildAtText(String inputText, Map<String, ChatInputView.ParamHolder> atInfoMaps){
		// Each holder's atText is colored at every place it occurs, and spans from different
		// holders may overlap. For a null or empty map, the unstyled SpannableString is returned.
		SpannableString displayText = new SpannableString(inputText);
		if (atInfoMaps == null || atInfoMaps.isEmpty()){
			return displayText;
		}
		for (String displayNameCache: atInfoMaps.keySet()
		) {
			ChatInputView.ParamHolder inputParamHolder = atInfoMaps.get(displayNameCache);
			if (inputParamHolder == null){
				continue;
			}
			String tempText = inputText;
			int start = 0;
			if (tempText.contains(inputParamHolder.atText)) {
				while (tempText.indexOf(inputParamHolder.atText) != -1) {
					// start tracks the absolute offset, and tempText holds the rest after the
					// previous match. The loop also stops once a match ends at or past the
					// second-to-last index. For "hi @Tom" (length 7) and "@Tom", the span is [3,7)
					// and 7 >= 6 breaks at once. For "@Tom @Tom x" (length 11), the spans are
					// [0,4) and [5,9), and then tempText " x" ends the loop.
					start += tempText.indexOf(inputParamHolder.atText);
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
					displayText.setSpan(foregroundColorSpan, start, inputParamHolder.atText.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (inputParamHolder.atText.length() + start >= inputText.length() - 1){
						break;
					}
					start += inputParamHolder.atText.length();
					tempText = inputText.substring(start);
				}
			}else{
				continue;
			}
		}
		return displayText;
	}
	/**
	 * @description 添加@信息到文本
	 * @param inputText
	 * @param atInfoMaps
	 * @return
	 */
	public static SpannableString buildSearchOrderText(String inputText, Map<String, SearchParamHolder> atInfoMaps){
		SpannableString displayText = new SpannableString(inputText);
		if (atInfoMaps == null || atInfoMaps.isEmpty()){
			return displayText;
		}
		for (String displayNameCache: atInfoMaps.keySet()
		) {
			SearchParamHolder inputParamHolder = atInfoMaps.get(displayNameCache);
			if (inputParamHolder == null){
				continue;
			}
			String tempText = inputText;
			int start = 0;
			// Same coloring as buildAtText(inputText, map), except that holders whose atText
			// contains '#' or "from:me" are skipped. Those filters keep the default color here.
			if (tempText.contains(inputParamHolder.atText)
			&& !inputParamHolder.atText.contains("#")
			&& !inputParamHolder.atText.contains("from:me")) {
				while (tempText.indexOf(inputParamHolder.atText) != -1) {
					start += tempText.indexOf(inputParamHolder.atText);
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
					displayText.setSpan(foregroundColorSpan, start, inputParamHolder.atText.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (inputParamHolder.atText.length() + start >= inputText.length() - 1){
						break;
					}
					start += inputParamHolder.atText.length();
					tempText = inputText.substring(start);
				}
			}else{
				continue;
			}
		}
		return displayText;
	}
	/**
	 * @description 解析被@的用户
	 * @param inputText
	 * @param atInfoMaps
	 * @return 被@用户的id
	 */
	public static String[] getAtUser(String inputText, Map<String, ChatInputView.ParamHolder> atInfoMaps){
		ArrayList<String> atUser = new ArrayList<>();
		// Null or empty text or map gives an empty array. A holder counts when its atSendText
		// appears anywhere in inputText, and its userId is then added once per holder in the map's
		// iteration order. Two holders with the same id add it twice.
		if (TextUtils.isEmpty(inputText)){
			return atUser.toArray(new String[atUser.size()]);
		}
		if (atInfoMaps == null || atInfoMaps.isEmpty()){
			return atUser.toArray(new String[atUser.size()]);
		}
		for (String displayNameCache: atInfoMaps.keySet()
		) {
			ChatInputView.ParamHolder inputParamHolder = atInfoMaps.get(displayNameCache);
			if (inputParamHolder == null){
				continue;
			}
			if (inputText.contains(inputParamHolder.atSendText)){
				atUser.add(inputParamHolder.userId);
			}else{
				continue;
			}
		}
		return atUser.toArray(new String[atUser.size()]);
	}


	/**
	 * @description 列表展示
	 * @param displayText
	 * @return
	 */
	public static SpannableString buildAtTextColor(String displayText, boolean isColor){
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			List<String> userNames = new ArrayList<>();
			List<String> ids = new ArrayList<>();
			// The regex pass runs only when "<@" occurs; text without tokens goes straight to
			// formatterHtml.
			if (displayText.contains("<@")){
				Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
				Matcher matcher = atPattern.matcher(displayText);
				while (matcher.find()){
					String atInfo = matcher.group();
					String userId = atInfo.substring(atInfo.indexOf("@") + 1, atInfo.indexOf("|"));
					String userName = atInfo.substring(atInfo.indexOf("|") + 1, atInfo.indexOf(">"));
					String atText = buildAtShowText(userName);
					userNames.add(atText);
					ids.add(userId);
					displayText = displayText.replace(atInfo, atText);
				}
			}
			displayText = HtmlUtils.formatterHtml(displayText);
			spannableString = new SpannableString(displayText);
			int start = 0;
			// Only one prefix is colored, tried in this order. First, atMe anywhere in the text
			// colors the first atMe.length() characters. Otherwise, unreadStatus or readStatus at
			// the start colors the first 4 characters.
			if (displayText.contains(atMe)) {
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF6710"));
				spannableString.setSpan(foregroundColorSpan, 0, atMe.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else if(displayText.startsWith(unreadStatus)) {
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F46A00"));
				spannableString.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}else if(displayText.startsWith(readStatus)) {
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#71000000"));
				spannableString.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			String tempText = displayText;
			// Mention coloring uses the same suffix walk as getTextWithNoClick, and its spans may
			// overlap the prefix span above.
			if (isColor){
				for (int i = 0; i < userNames.size(); i++) {
					if (tempText.indexOf(userNames.get(i)) != - 1){
						ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
						spannableString.setSpan(foregroundColorSpan, tempText.indexOf(userNames.get(i)) + start, tempText.indexOf(userNames.get(i)) + start + userNames.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						start += tempText.indexOf(userNames.get(i)) + userNames.get(i).length();
						tempText = displayText.substring(start);
					}
				}
			}
		}
		return spannableString;
	}

	/**
	 * @description 是否匹配@xx
	 * @param displayText
	 * @return
	 */
	public static boolean isMatcherAt(String displayText){
		boolean isMatcher = false;
		// True only when the first "@xxx " match is the entire string. "@Tom " gives true, while
		// "@Tom Lee " and "hi @Tom " give false. displayText must not be null.
		Pattern atPattern = Pattern.compile(AT_REGEX_STR3, Pattern.CASE_INSENSITIVE);
		Matcher matcher = atPattern.matcher(displayText);
		if (matcher.find()){
			String atInfo = matcher.group();
			if (!TextUtils.isEmpty(atInfo)){
				if (atInfo.equals(displayText)){
					isMatcher = true;
				}
			}
		}
		return isMatcher;
	}

	/**
	 * @description 全文搜索高亮
	 * @param displayText
	 * @return
	 */
	public static SpannableString parseHighLightText(String displayText, String keyWord, MsgListAdapter.OnAtInfoClickListener onAtInfoClickListener){
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			Pattern searchPattern = Pattern.compile(HIGH_LIGHT_REGEX_STR, Pattern.CASE_INSENSITIVE);
			searchPattern.matcher(displayText);
			// The <em> markers are removed outright, and the keyWord search below marks matches
			// instead. The tags hold no regex metacharacters, so replaceAll matches them
			// literally.
			if (displayText.contains("<em>")){
				displayText = displayText.replaceAll("<em>", "");
			}
			if (displayText.contains("</em>")){
				displayText = displayText.replaceAll("</em>", "");
			}
			Matcher matcher = atPattern.matcher(displayText);
			List<String> userNames = new ArrayList<>();
			List<String> ids = new ArrayList<>();
			while (matcher.find()){
				String atInfo = matcher.group();
				String userId = atInfo.substring(atInfo.indexOf("@") + 1, atInfo.indexOf("|"));
				String userName = atInfo.substring(atInfo.indexOf("|") + 1, atInfo.indexOf(">"));
				String atText = buildAtShowText(userName);
				userNames.add(atText);
				ids.add(userId);
				displayText = displayText.replace(atInfo, atText);
			}
			displayText = HtmlUtils.formatterHtml(displayText);
			spannableString = new SpannableString(displayText);
			String tempText = displayText;
			// Every case-sensitive occurrence of keyWord in the final text is colored, including
			// inside "@name " forms. It uses the same stop rule as buildAtText(inputText, map): a
			// match ending at or past the second-to-last index ends the loop. A null or empty
			// keyWord leaves only the mention conversion.
			if (!TextUtils.isEmpty(keyWord)){
				int start = 0;
				while (tempText.indexOf(keyWord) != -1){
					start += tempText.indexOf(keyWord);
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F6CF2D"));
					spannableString.setSpan(foregroundColorSpan, start, keyWord.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (keyWord.length() + start >= displayText.length() - 1){
						break;
					}
					start += keyWord.length();
					tempText = displayText.substring(start);
				}
			}
		}
		return spannableString;
	}

	/**
	 * @description 列表展示
	 * @param displayText
	 * @return
	 */
	public static SpannableString buildSearchTextColor(String displayText){
		SpannableString spannableString = null;
		if (!TextUtils.isEmpty(displayText)){
			// Three passes add spans to one SpannableString; the first pass creates it and the
			// next two reuse it. In "from:@Tom ", the first pattern colors the whole text and
			// AT_REGEX_STR3 colors its "@Tom " part again, giving two blue spans there.
			spannableString = buildTextColor(spannableString, displayText, AT_REGEX_STR_FROM);
			spannableString = buildTextColor(spannableString, displayText, AT_REGEX_STR3);
			spannableString = buildTextColor(spannableString, displayText, AT_REGEX_STR_IN);
		}
		return spannableString;
	}

	/**
	 * @description 列表展示
	 * @param displayText
	 * @return
	 */
	private static SpannableString buildTextColor(SpannableString oldSpannableString, String displayText, String tag){
		if (!TextUtils.isEmpty(displayText)){
			// Offsets from each pass are applied to the SpannableString made by the first pass.
			// formatterHtml must therefore give the same output on every pass.
			displayText = HtmlUtils.formatterHtml(displayText);
			if (oldSpannableString == null) {
				oldSpannableString = new SpannableString(displayText);
			}
			SpannableString spannableString = oldSpannableString;
			Pattern fromPattern = Pattern.compile(tag, Pattern.CASE_INSENSITIVE);
			Matcher fromMatcher = fromPattern.matcher(displayText);
			List<String> uName = new ArrayList<>();
			// All matches are collected first, repeats included. Each is then colored at every
			// occurrence, so a repeated match only adds duplicate spans.
			while (fromMatcher.find()){
				String atInfo = fromMatcher.group();
				uName.add(atInfo);
			}
			for (int i = 0; i < uName.size(); i++) {
				int start = 0;
				String tempText = displayText;
				while (tempText.indexOf(uName.get(i)) != -1){
					start += tempText.indexOf(uName.get(i));
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
					spannableString.setSpan(foregroundColorSpan, start, uName.get(i).length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					if (uName.get(i).length() + start >= displayText.length() - 1){
						break;
					}
					start += uName.get(i).length();
					tempText = displayText.substring(start);
				}
			}
		}
		return oldSpannableString;
	}

	public static SpannableString getGruopNoticeText(String text) {
		// Same conversion and coloring as getTextWithNoClick(text), but with no empty check, so
		// text must not be null.
		Pattern atPattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
		Matcher matcher = atPattern.matcher(text);
		List<String> userNames = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		while (matcher.find()){
			String atInfo = matcher.group();
			String userId = atInfo.substring(atInfo.indexOf("@") + 1, atInfo.indexOf("|"));
			String userName = atInfo.substring(atInfo.indexOf("|") + 1, atInfo.indexOf(">"));
			String atText = buildAtShowText(userName);
			text = text.replace(atInfo, atText);
			userNames.add(atText);
			ids.add(userId);
		}
		text = HtmlUtils.formatterHtml(text);
		SpannableString spannableString = new SpannableString(text);
		String tempText = text;
		int start = 0;
		for (int i = 0; i < userNames.size(); i++) {
			if (tempText.indexOf(userNames.get(i)) != - 1){
				ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3072F6"));
				spannableString.setSpan(foregroundColorSpan, tempText.indexOf(userNames.get(i)) + start, tempText.indexOf(userNames.get(i)) + start + userNames.get(i).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				start += tempText.indexOf(userNames.get(i)) + userNames.get(i).length();
				tempText = text.substring(start);
			}
		}
		return spannableString;
	}

	public static SpannableString buildColorText(String text, String color) {
		SpannableString spannableString = new SpannableString(text);
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// "" or an unknown color name.
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
		spannableString.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static SpannableString buildText(String field_desc, String field_desc1) {
		// The first part is colored #a6000000 from 0. The second span starts one character past
		// the join, so the first character of field_desc1 keeps the default color. field_desc1
		// must not be empty, or the span would end before it starts and setSpan throws.
		SpannableString spannableString = new SpannableString(field_desc + field_desc1);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#a6000000"));
		spannableString.setSpan(foregroundColorSpan, 0, field_desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#66000000"));
		spannableString.setSpan(foregroundColorSpan1, field_desc.length()+1, field_desc1.length()+field_desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static SpannableString buildCompanyText(String field_desc) {
		SpannableString spannableString = new SpannableString(field_desc);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#d9000000"));
		spannableString.setSpan(foregroundColorSpan, 0, field_desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static SpannableString buildMemberNickNameText(String nickName, String noteName) {
		// The two colors meet exactly at nickName.length() with no gap; neither argument may be
		// null.
		SpannableString spannableString = new SpannableString(nickName + noteName);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D9000000"));
		spannableString.setSpan(foregroundColorSpan, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#73000000"));
		spannableString.setSpan(foregroundColorSpan1, nickName.length(), nickName.length() + noteName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public static void buildColorText(TextView tv, String value, @ColorInt int color, View.OnClickListener onClickListener) {
		// The TextView's current text is read as a plain String, so any spans it already had are
		// dropped when the new text is set.
		String text = tv.getText().toString();
		if (TextUtils.isEmpty(text) || TextUtils.isEmpty(value)) return;
		// value is quoted, so characters such as '.' or '(' are literal. The span starts after
		// the first piece. The negative limit keeps trailing empty strings, so value at the very
		// end of the text is styled too.
		String[] splits = text.split(Pattern.quote(value), -1);
		if (splits == null || splits.length <= 1) return;
		// splits[0] is the text before the first occurrence, so its length is the span start. For
		// text "Tap here now" and value "here", start is 4 and end is 8.
		int start = splits[0].length();
		int end = start + value.length();
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				if(onClickListener != null) {
					onClickListener.onClick(view);
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(color);
			}
		}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod delivers taps to the ClickableSpan. Its updateDrawState keeps the
		// given color and does not draw the underline.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		tv.setText(spannable);
	}

	public static void buildColorText2(TextView tv, String value, @ColorInt int color, View.OnClickListener onClickListener) {
		String text = tv.getText().toString();
		if (TextUtils.isEmpty(text) || TextUtils.isEmpty(value)) return;
		// As in buildColorText, value is matched literally here, and only its first occurrence is
		// styled.
		int indexOf = text.indexOf(value);
		// If value does not occur, the TextView is left untouched.
		if(indexOf == -1) return;
		int start = indexOf;
		int end = start + value.length();
		SpannableStringBuilder spannable = new SpannableStringBuilder(text);
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
		spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View view) {
				if(onClickListener != null) {
					onClickListener.onClick(view);
				}
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(color);
			}
		}, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Uses the same shared LinkMovementMethod instance as buildColorText.
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		tv.setText(spannable);
	}
}
