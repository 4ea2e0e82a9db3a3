/*
 * Static code tables referred to by field name. CHCampo_Combo looks these fields up by reflection,
 * so renaming a field breaks any combo box that names it.
 */
package fme;

class CTabelas {
  static CTabela QuadrosSC = new CTabela("QuadrosSC"), RecursoExt = new CTabela("RecursoExt"),
    ProjIDT = new CTabela("ProjIDT"), Empresas = new CTabela("Empresas"), EstabsF1 = new CTabela("EstabsF1"),
    Categorias = new CTabela("Categorias"), Entidades = new CTabela("Entidades"),
    Honorarios = new CTabela("Honorarios"), ActivIDT = new CTabela("ActivIDT"),
    AreasFunc = new CTabela("AreasFunc"), NiveisQual = new CTabela("NiveisQual"),
    EEC = new CTabela("EEC"), Cae = new CTabela("Cae");
}
