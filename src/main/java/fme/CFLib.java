/*
 * Validators and formatters for field input, shared by fields and table columns. Num covers
 * numbers with a number of decimal places, a rule on zero and an optional maximum. The anonymous
 * types check a tax number, an e-mail address and a date.
 */
package fme;

import java.time.LocalDate;

class CFLib
{
  static CFType VLD_VALOR = new Num(2, false, 0), VLD_VALOR_0 = new Num(2, true, 0),
    VLD_INT = new Num(0, false, 0), VLD_NUM_0 = new Num(0, true, 0),
    VLD_PERC = new Num(2, false, 100), VLD_PERC_0 = new Num(2, true, 100),
    VLD_ANO_CAND = new CFType_AnoCand(),
    VLD_NIF = new CFType() { String erro(String s) {
      if (!s.matches("\\d{9}")) return "O NIF deve ter 9 dígitos";
      int n = 0;
      // Weights run from 9 down to 2; for example, "123456789" sums to 156, 156%11 is 2 and 11-2
      // is 9, which matches the last digit.
      for (int i=0; i<8; i++) n += (s.charAt(i)-'0')*(9-i);
      n = 11-n%11;
      // Results of 10 and 11 both count as check digit 0.
      return (n > 9 ? 0 : n) == s.charAt(8)-'0' ? null : "NIF inválido"; } },
    VLD_EMAIL = new CFType() { String erro(String s) {
      return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : "Endereço de e-mail inválido"; } },
    VLD_DATA = new CFType() { String erro(String s) {
      // The regex fixes the layout, then LocalDate.parse rejects days that don't exist, and its
      // exception falls through to the error.
      try { if (s.matches("\\d{4}-\\d\\d-\\d\\d")) { LocalDate.parse(s); return null; } }
      catch (Exception e) {}
      return "Data inválida (formato AAAA-MM-DD)"; } };

  // números: dec casas decimais, zero permitido ou não, máximo (0 = sem máximo)
  static class Num extends CFType
  {
    int dec;
    boolean zero;
    double max;

    Num(int dec, boolean zero, double max) { this.dec = dec; this.zero = zero; this.max = max; }

    // "1.234,5" (pt-PT) ou "1234.5" -> "1234.5"
    static String plain(String s)
    {
      s = s.trim();
      return s.indexOf(',') < 0 ? s : s.replace(".", "").replace(',', '.');
    }

    String erro(String s)
    {
      s = plain(s);
      // No sign is allowed, so negative values fail here.
      if (!s.matches("\\d+(\\.\\d+)?")) return dec == 0 ? "Indique um número inteiro" : "Indique um valor numérico";
      // Extra trailing zeros pass: with dec 2, "1.500" is accepted but "1.234" is not.
      if (!s.matches("\\d+(\\.\\d{0,"+dec+"}0*)?")) return dec == 0 ? "Indique um número inteiro" : "Indique no máximo "+dec+" casas decimais";
      double d = Double.parseDouble(s);
      if (d == 0 && !zero) return "O valor deve ser superior a 0";
      // With VLD_PERC, "100" passes and "100.5" fails.
      return max > 0 && d > max ? "O valor não pode ser superior a "+(int)max : null;
    }

    String normalize(String s)
    {
      s = plain(s);
      // An empty input stays empty instead of being parsed.
      return s.length() == 0 ? "" : _lib.to_string(Double.parseDouble(s));
    }

    String format(String v) { return dec == 0 || v.length() == 0 ? v : _lib.to_format(_lib.to_double(v)); }
  }
}
