/*
 * Holds a user's login credentials in one of three shapes, each tagged by a LoginType: token (id,
 * token and key), cookie (cookie and its type), or outer account id. The builder subclasses and
 * the deprecated factories each fill one shape, and intern() copies every field into a
 * UserCredentialsInternal. Instances travel through Android parcels as seven strings, which the
 * parcel constructor reads back in the order writeToParcel writes them.
 */
package com.netease.epay.sdk.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.epay.sdk.base.core.UserCredentialsInternal;
import com.netease.epay.sdk.base.core.UserCredentialsInternal.LoginType;

public class UserCredentials implements Parcelable {
	/**
	 * Tells which group of the string fields is meant to be used; the other groups stay null
	 * unless set directly through the public fields.
	 */
	public LoginType loginType;
	public String loginId;
	public String loginToken;
	public String loginKey;
	public String cookie;
	public String cookieType;
	public String outerAccountId;

	@Deprecated
	public static UserCredentials initWithToken(String loginToken, String loginId, String loginKey) {
		// Each factory fills only its own group's fields and leaves the rest null.
		UserCredentials userCredentials = new UserCredentials(LoginType.TOKEN);
		userCredentials.loginToken = loginToken;
		userCredentials.loginId = loginId;
		userCredentials.loginKey = loginKey;
		return userCredentials;
	}

	@Deprecated
	public static UserCredentials initWithCookie(String cookieType, String cookie) {
		UserCredentials userCredentials = new UserCredentials(LoginType.COOKIE);
		userCredentials.cookieType = cookieType;
		userCredentials.cookie = cookie;
		return userCredentials;
	}

	@Deprecated
	public static UserCredentials initWithAccountId(String outerAccountId) {
		UserCredentials userCredentials = new UserCredentials(LoginType.ACCOUNT);
		userCredentials.outerAccountId = outerAccountId;
		return userCredentials;
	}

	/**
	 * Copies all seven fields whatever the loginType, so a field outside the active group still
	 * passes through if it was set.
	 */
	public UserCredentialsInternal intern() {
		UserCredentialsInternal userCredentials = new UserCredentialsInternal(loginType);
		userCredentials.loginId = loginId;
		userCredentials.loginToken = loginToken;
		userCredentials.loginKey = loginKey;
		userCredentials.cookie = cookie;
		userCredentials.cookieType = cookieType;
		userCredentials.outerAccountId = outerAccountId;
		return userCredentials;
	}

	public static class Build {
		/**
		 * Calling this on a plain Build, not one of the subclasses, gives credentials with every
		 * field null, including loginType, because the constructor matches none of its branches.
		 */
		public UserCredentials build() {
			return new UserCredentials(this);
		}
	}

	public static class BuildLoginId extends Build {
		public String loginId;
		public String loginKey;
		public String loginToken;

		public BuildLoginId loginId(String loginId) {
			this.loginId = loginId;
			return this;
		}

		public BuildLoginId loginKey(String loginKey) {
			this.loginKey = loginKey;
			return this;
		}

		public BuildLoginId loginToken(String loginToken) {
			this.loginToken = loginToken;
			return this;
		}
	}

	public static class BuildCookie extends Build {
		public String cookie;
		public String cookieType;

		public BuildCookie cookie(String cookie) {
			this.cookie = cookie;
			return this;
		}

		public BuildCookie cookieType(String cookieType) {
			this.cookieType = cookieType;
			return this;
		}
	}

	public static class BuildAccount extends Build {
		public String outerAccountId;

		public BuildAccount outerAccountId(String outerAccountId) {
			this.outerAccountId = outerAccountId;
			return this;
		}
	}

	public UserCredentials(Build build) {
		// The runtime subclass picks the shape, so a builder whose class extends BuildLoginId
		// still counts as TOKEN.
		if (build instanceof BuildLoginId) {
			loginType = LoginType.TOKEN;
			BuildLoginId buildLoginId = (BuildLoginId) build;
			loginToken = buildLoginId.loginToken;
			loginId = buildLoginId.loginId;
			loginKey = buildLoginId.loginKey;
		} else if (build instanceof BuildCookie) {
			loginType = LoginType.COOKIE;
			BuildCookie buildCookie = (BuildCookie) build;
			cookie = buildCookie.cookie;
			cookieType = buildCookie.cookieType;
		} else if (build instanceof BuildAccount) {
			loginType = LoginType.ACCOUNT;
			BuildAccount buildAccount = (BuildAccount) build;
			outerAccountId = buildAccount.outerAccountId;
		}
	}

	public UserCredentials(LoginType loginType) {
		this.loginType = loginType;
	}

	public static final Parcelable.Creator<UserCredentials> CREATOR = new Parcelable.Creator<UserCredentials>() {
		@Override
		public UserCredentials createFromParcel(Parcel source) {
			return new UserCredentials(source);
		}

		@Override
		public UserCredentials[] newArray(int size) {
			return new UserCredentials[size];
		}
	};

	/**
	 * Reads must follow the exact order of writeToParcel.
	 */
	public UserCredentials(Parcel in) {
		loginId = in.readString();
		loginToken = in.readString();
		loginKey = in.readString();
		cookie = in.readString();
		cookieType = in.readString();
		outerAccountId = in.readString();
		String type = in.readString();
		// The type is stored by enum name, so "TOKEN" becomes LoginType.TOKEN. A name that matches
		// no constant makes valueOf throw IllegalArgumentException, and a null string restores
		// null.
		loginType = type == null ? null : LoginType.valueOf(type);
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only strings and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.loginId);
		dest.writeString(this.loginToken);
		dest.writeString(this.loginKey);
		dest.writeString(this.cookie);
		dest.writeString(this.cookieType);
		dest.writeString(this.outerAccountId);
		// A null loginType is written as a null string so the reader can tell it apart from any
		// constant name.
		dest.writeString(loginType == null ? null : loginType.name());
	}
}
