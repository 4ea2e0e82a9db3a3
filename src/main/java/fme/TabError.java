/*
 * Locates one incomplete cell; msg fills %L with the 1-based row and %T with the label minus HTML
 * tags.
 */
package fme;

class TabError
{
  int row, col;
  String t;

  TabError(int row, int col, String t) { this.row = row; this.col = col; this.t = t; }

  String msg(String fmt) { return fmt.replace("%L", ""+(row+1)).replace("%T", t.replace("<br>", " ").replaceAll("<[^>]*>", "")); }
  String msg(String fmt, String s) { return msg(fmt)+s; }
}
