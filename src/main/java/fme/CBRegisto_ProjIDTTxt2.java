/*
 * Keeps the free-text description of the R&D projects' objectives from the Projectos page and
 * validates it: the text is required and may not exceed 32000 characters. If the page is missing,
 * no field is registered and started stays false.
 */
package fme;

class CBRegisto_ProjIDTTxt2 extends CBRegisto
{
  public String getPagina(){ return "Projectos"; }
  /**
   * Initialize the class
   */
  Frame_Projectos P;
  CBRegisto_ProjIDTTxt2( )
  {
    tag = "TxtProjIDT2";
    P = (Frame_Projectos)fmeFrame.Paginas.getPage("Projectos");
    if (P==null) return; 
    started = true;
    Campos.add(new CHCampo_TextArea("texto_2", P.getJTextArea_FundamC(), this));
  }
  /**
   * validar descrição dos objectivos
   */
  CHValid_Grp validar(CHValid_Grp err_list) 
  {
    if (err_list == null) err_list =  new CHValid_Grp(this,"Descrição dos objectivos dos Projectos de I&DT a desenvolver"); 
    extract();
    String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres."; 
    if (getByName("texto_2").isEmpty()) err_list.add_msg(new CHValid_Msg("texto_2", "%o"));
    if (!getByName("texto_2").isEmpty()&&getByName("texto_2").v.length()>32000)err_list.add_msg(new CHValid_Msg("texto_2", erro));
    return err_list;
  }
}
