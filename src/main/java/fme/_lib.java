/*
 * Static helpers for parsing, rounding and formatting numbers, for XML escaping, and for splitting
 * "code - text" strings.
 */
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class _lib
{
  static double to_double(String s)
  {
    // Any parse failure, including a null input, returns 0.
    try { return Double.parseDouble(s); }
    catch (Exception e) { return 0; }
  }

  // para guardar: 1234.5, 12
  static String to_string(double d) { return BigDecimal.valueOf(d).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }

  // para mostrar: 1.234,56
  static String to_format(double d)
  {
    DecimalFormatSymbols s = new DecimalFormatSymbols(Locale.ROOT);
    s.setDecimalSeparator(',');
    s.setGroupingSeparator('.');
    DecimalFormat f = new DecimalFormat("#,##0.00", s);
    // HALF_UP applied to BigDecimal.valueOf rounds the decimal text rather than the binary value,
    // so 2.675 formats as "2,68".
    f.setRoundingMode(RoundingMode.HALF_UP);
    return f.format(BigDecimal.valueOf(d));
  }

  static double round(double d) { return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

  static String esc(String s)
  {
    // Removes control characters other than tab, LF and CR, then escapes & first so that the
    // entities added afterwards are not escaped twice.
    return s.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  static String xml_encode(String tag, String v) { return "<"+tag+">"+esc(v)+"</"+tag+">\n"; }

  // caption "NN - Título"
  static String get_titulo(String c) { int i = c.indexOf(" - "); return i < 0 ? c : c.substring(i+3); }
  /**
   * For example, "03 - Quadros" gives "03".
   */
  static String get_pagina(String c) { int i = c.indexOf(" - "); return i < 0 ? "" : c.substring(0, i); }

  // código de um item "código - designação"
  static String code(Object o)
  {
    // A null input yields an empty string, and text with no " - " is returned whole.
    String s = o == null ? "" : o.toString();
    int i = s.indexOf(" - ");
    return i < 0 ? s : s.substring(0, i);
  }
}
