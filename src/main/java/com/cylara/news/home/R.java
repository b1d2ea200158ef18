package com.cylara.news.home;

public final class R {

  public static final class anim {
  }

  public static final class animator {
  }

  public static final class array {
  }

  public static final class attr {
  }

  public static final class bool {
  }

  public static final class color {
  }

  public static final class dimen {
  }

  public static final class drawable {
  }

  public static final class font {
  }

  public static final class id {
  }

  public static final class integer {
  }

  public static final class interpolator {
  }

  public static final class layout {
  }

  public static final class menu {
  }

  public static final class mipmap {
  }

  public static final class navigation {
  }

  public static final class plurals {
  }

  public static final class raw {
  }

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {

    public static final int[] attributeIdsFirst = new int[3];
    public static final int[] attributeIdsSecond = new int[4];

    static {
      attributeIdsFirst[0] = 2130969751;
      attributeIdsFirst[1] = 2130969752;
      attributeIdsFirst[2] = 2130969829;

      attributeIdsSecond[0] = 2130968742;
      attributeIdsSecond[1] = 2130969222;
      attributeIdsSecond[2] = 2130969228;
      attributeIdsSecond[3] = 2130969577;
    }
  }

  public static final class xml {
  }
}
