/*
 * Holds a user's name, avatar URL, mobile number, email and free-form extra properties, and turns
 * them into one flat JSON object with Gson. Setters return the same instance, so calls can be
 * chained after create().
 */
package com.dordavel.channel.plugin.android;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class Profile {
  public String name;
  public String avatarUrl;
  public String mobileNumber;
  public String email;
  /**
   * Each entry becomes a top-level key of the JSON from toJson, next to the fixed fields, not a
   * nested object.
   */
  public Map<String, Object> property = new HashMap<String, Object>();

  public static Profile create() {
    return new Profile();
  }

  /**
   * 유저의 이름을 반환합니다.
   */
  public String getName() {
    return name;
  }

  /**
   * 유저의 이름을 설정합니다.
   */
  public Profile setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * 유저의 프로필 URL를 반환합니다.
   */
  public String getAvatarUrl() {
    return avatarUrl;
  }

  /**
   * 유저의 프로필 URL을 설정합니다.
   */
  public Profile setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  /**
   * 유저의 전화번호를 반환합니다.
   */
  public String getMobileNumber() {
    return mobileNumber;
  }

  /**
   * 유저의 전화번호를 설정합니다.
   */
  public Profile setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
    return this;
  }

  /**
   * 유저의 E-mail을 반환합니다.
   */
  public String getEmail() {
    return email;
  }

  /**
   * 유저의 E-mail을 설정합니다.
   */
  public Profile setEmail(String email) {
    this.email = email;
    return this;
  }

  public Profile setProperty(String key, Object value) {
    property.put(key, value);
    return this;
  }

  public Map<String, Object> getProperty() {
    return property;
  }

  /**
   * A null fixed field is left out of the JSON entirely. For example, name "Kim" with property
   * {"age": 3} gives {"name":"Kim","age":3}. Key order is not fixed, because a HashMap holds the
   * keys.
   */
  public String toJson() {
    Map<Object, Object> map = new HashMap<Object, Object>();
    if (name != null) {
      map.put("name", name);
    }
    if (avatarUrl != null) {
      map.put("avatarUrl", avatarUrl);
    }
    if (mobileNumber != null) {
      map.put("mobileNumber", mobileNumber);
    }
    if (email != null) {
      map.put("email", email);
    }
    // Properties are copied after the fixed fields, so a property named "email" replaces the email
    // field's value.
    for (Map.Entry<String, Object> entry : property.entrySet()) {
      map.put(entry.getKey(), entry.getValue());
    }
    return new Gson().toJson(map);
  }

}
