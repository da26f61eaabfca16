create table merchant (merchant_id varchar primary key, merchant_name varchar, state char, md5_key varchar, aes_key char(16));
create table merchant_pay_type (merchant_id varchar, pay_type char, state char, bank_code varchar, card_type char);
create table merchant_bank (merchant_id varchar, pay_mode char, bank_code varchar, account_no varchar, account_name varchar);
create table user_bank_card (card_no varchar, user_id varchar, bank_code varchar, card_type char);
create table city (city_id varchar, parent_id varchar, city_name varchar);
create table bank_branch (branch_id varchar, bank_id varchar, city_id varchar, branch_name varchar);
create table channel (channel_id varchar primary key, channel_name varchar, pay_type char, pay_type_detail varchar, card_type varchar, currency varchar, client varchar, switch_min_amt bigint, other_info varchar);
create table merchant_channel (merchant_id varchar, channel_id varchar);
create table channel_bank (channel_id varchar, pay_mode char, bank_id varchar, bank_name varchar, third_mer_id varchar, third_bank_id varchar);
create table channel_app (channel_id varchar, pay_mode char, app_id varchar, app_name varchar);
create table merchant_fee (merchant_id varchar, pay_type char, bank_id int, card_type char, discount_type varchar, rate int, min_fee bigint);
create table pay_order (bank_order_id varchar primary key, merchant_id varchar not null references merchant, mer_order_id varchar not null check (mer_order_id <> ''),
    order_sn varchar, order_amount bigint not null, pay_type char, state char, refund_amount bigint, bank_trace_no varchar, unique (merchant_id, mer_order_id));
