/*
 * Holds two long-text answers from page CaractProj1, checked separately by validar_1 and
 * validar_2. Both go through a shared validar that flags a text that is empty or longer than 32000
 * characters.
 */
package fme;

class CBRegisto_CaractProj1 extends CBRegisto
{
  public String getPagina(){ return "CaractProj1"; }
  Frame_CaractProj1 P;
  CBRegisto_CaractProj1()
  {
    tag = "CaractProj1";
    P = (Frame_CaractProj1)fmeFrame.Paginas.getPage("CaractProj1");
    if (P==null) return;
    started = true;
    Campos.add(new CHCampo_TextArea("descricao", P.getJTextArea_Descricao(), this));
    Campos.add(new CHCampo_TextArea("identificacao", P.getJTextArea_Identificacao(), this));
  }

  CHValid_Grp validar_1(CHValid_Grp err_list) { return validar(err_list, "descricao", P.jLabel_Descricao.getText()); }
  CHValid_Grp validar_2(CHValid_Grp err_list) { return validar(err_list, "identificacao", P.jLabel_Identificacao.getText()); }

  CHValid_Grp validar(CHValid_Grp err_list, String campo, String titulo)
  {
    // The group title comes from the page label with its <html> wrapper removed, so a label such
    // as "<html>Descrição</html>" becomes "Descrição".
    if (err_list == null) err_list = new CHValid_Grp(this, titulo.replaceAll("<html>","").replaceAll("</html>",""));
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    if (getByName(campo).isEmpty()) err_list.add_msg(new CHValid_Msg(campo, "%o"));
    // An empty text has length 0, so each call adds at most one of the two messages.
    if (getByName(campo).v.length()>32000) err_list.add_msg(new CHValid_Msg(campo, erro));
    return err_list;
  }
}
