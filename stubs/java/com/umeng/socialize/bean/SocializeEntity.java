// Stand-in for the Umeng Social SDK's share entity, handed to share listeners; it carries nothing.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
