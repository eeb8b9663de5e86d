/*
 * Plain holder for the text of a single phrase, with a getter and setter.
 */
package br.com.quasanor.xavecador;

public class Pensamento {
	
	private String pensamento;

	public String getPensamento() {
		return pensamento;
	}

	public void setPensamento(String pensamento) {
		this.pensamento = pensamento;
	}
}
