/*
 * Kinds of wall a request targets; UrlBuilder sends the lower-cased name, such as offer_wall, as
 * wall_type.
 */
package com.veldavex.sdk.models.enums;

public enum WallType {
    SURVEYS,
    REWARDED_VIDEO,
    OFFER_WALL,
    NON_INCENT_WALL
}
