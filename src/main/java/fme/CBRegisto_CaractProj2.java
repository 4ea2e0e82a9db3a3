/*
 * Holds three long-text answers from page CaractProj2. validar_1, validar_2 and validar_3 each
 * check one field under a fixed title and report it when it is empty or longer than 32000
 * characters. The fields exist only when the page was found.
 */
package fme;

class CBRegisto_CaractProj2 extends CBRegisto
{
  public String getPagina(){ return "CaractProj2"; }
  Frame_CaractProj2 P;
  CBRegisto_CaractProj2()
  {
    tag = "CaractProj2";
    P = (Frame_CaractProj2)fmeFrame.Paginas.getPage("CaractProj2");
    if (P==null) return;
    started = true;
    Campos.add(new CHCampo_TextArea("pertinencia", P.getJTextArea_Pertinencia(), this));
    Campos.add(new CHCampo_TextArea("caract_inov", P.getJTextArea_CaractInov(), this));
    Campos.add(new CHCampo_TextArea("desenvolv_tec", P.getJTextArea_DesenvolvTec(), this));
  }

  CHValid_Grp validar_1(CHValid_Grp err_list) { return validar(err_list, "pertinencia", "Pertinência da realização do projecto face aos objectivos"); }
  CHValid_Grp validar_2(CHValid_Grp err_list) { return validar(err_list, "caract_inov", "Características inovadoras"); }
  CHValid_Grp validar_3(CHValid_Grp err_list) { return validar(err_list, "desenvolv_tec", "Desenvolvimentos técnicos e tecnológicos que o projecto vai gerar"); }

  CHValid_Grp validar(CHValid_Grp err_list, String campo, String titulo)
  {
    // The title is used only when a new group is created here.
    if (err_list == null) err_list = new CHValid_Grp(this, titulo);
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
    if (getByName(campo).isEmpty()) err_list.add_msg(new CHValid_Msg(campo, "%o"));
    // A text of exactly 32000 characters passes; one of 32001 characters is reported.
    if (getByName(campo).v.length()>32000) err_list.add_msg(new CHValid_Msg(campo, erro));
    return err_list;
  }
}
