/*
 * Shows the payment method buttons and opens OrderActivity for any click, passing the record id
 * from the "rid" extra (-1 when absent) and an integer "PayType" chosen by the clicked button.
 */
package com.hd.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xc.yiux.R;

public class PayChooseActivity extends BaseActivity implements View.OnClickListener {


	private int recordId;
	private View alipayWapButton, alipayClientButton, yeePayButton, phoneCardButton, wechatButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_choose);
		
		// -1 is passed on unchanged to OrderActivity when the caller sent no "rid".
		recordId = getIntent().getIntExtra("rid", -1);
		
		initViews();
	}

	private void initViews() {
		initHeader();
		titleView.setText(getString(R.string.paytype));
		
		alipayClientButton = findViewById(R.id.ibtnAlipayClient);
		alipayClientButton.setOnClickListener(this);
		alipayWapButton = findViewById(R.id.ibtnAlipayWap);
		alipayWapButton.setOnClickListener(this);
		yeePayButton = findViewById(R.id.ibtnYeePayOneKey);
		yeePayButton.setOnClickListener(this);
		phoneCardButton = findViewById(R.id.ibtnPhoneCard);
		phoneCardButton.setOnClickListener(this);
		wechatButton = findViewById(R.id.ibtnWechat);
		wechatButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every click starts OrderActivity; an id not in the switch starts it without a "PayType"
		// extra.
		Intent i=new Intent(this, OrderActivity.class);
		i.putExtra("rid", recordId);
		
		switch (v.getId()) {
		case R.id.ibtnAlipayWap:
			// Mapping from the code: WAP 100, client 200, one-key 300, phone card 400, WeChat 500.
			i.putExtra("PayType", 100);
			break;
		case R.id.ibtnAlipayClient:
			i.putExtra("PayType", 200);
			break;
		case R.id.ibtnYeePayOneKey:
			i.putExtra("PayType", 300);
			break;
		case R.id.ibtnPhoneCard:
			i.putExtra("PayType", 400);
			break;
		case R.id.ibtnWechat:
			i.putExtra("PayType", 500);
			break;

		default:
			break;
		}
		
		startActivity(i);
		
	}
	
}
