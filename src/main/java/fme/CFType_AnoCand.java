/*
 * Validates a year typed as exactly four digits, accepting it only within the static range, which
 * starts and ends at the current year.
 */
package fme;

class CFType_AnoCand extends CFType
{
  static int ano_inicial = java.time.Year.now().getValue(), ano_final = ano_inicial;

  String erro(String s)
  {
    int a = s.matches("\\d{4}") ? Integer.parseInt(s) : 0;
    return a >= ano_inicial && a <= ano_final ? null : "O ano deve estar entre "+ano_inicial+" e "+ano_final;
  }
}
